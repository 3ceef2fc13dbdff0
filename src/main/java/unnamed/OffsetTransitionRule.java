/*
 * Wraps another transition rule and delays it by a fixed time offset. Queries before the offset
 * return the starting value or velocity. Later queries shift the time back by the offset before
 * asking the base rule.
 */
package unnamed;

public final class OffsetTransitionRule implements TransitionRule {
    public final TransitionRule base;
    public final long offset;

    public OffsetTransitionRule(TransitionRule base, long offset) {
        this.base = base;
        this.offset = offset;
    }

    @Override // unnamed.TransitionRule
    public final boolean isEndless() {
        return this.base.isEndless();
    }

    @Override // unnamed.TransitionRule
    public final long totalTime(VectorValue initial, VectorValue target, VectorValue initialVelocity) {
        // With a base total of 300 and an offset of 100, this returns 400.
        return this.base.totalTime(initial, target, initialVelocity) + this.offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OffsetTransitionRule)) {
            return false;
        }
        OffsetTransitionRule offsetTransitionRule = (OffsetTransitionRule) obj;
        // Equal only to another OffsetTransitionRule with the same offset and an equal base, which
        // keeps it consistent with hashCode below.
        return offsetTransitionRule.offset == this.offset && StringUtils2.areEqual(offsetTransitionRule.base, this.base);
    }

    // Before the offset has elapsed the initial velocity is kept.
    @Override // unnamed.TransitionRule
    public final VectorValue velocityAt(long time, VectorValue initial, VectorValue target, VectorValue initialVelocity) {
        // With offset 100, time 150 asks the base rule for time 50, while time 99 returns
        // initialVelocity unchanged.
        return time < this.offset ? initialVelocity : this.base.velocityAt(time - this.offset, initial, target, initialVelocity);
    }

    @Override
    public final int hashCode() {
        // Multiplies the base hash by 31 and adds the boxed offset's hash, so equal rules hash
        // alike.
        int hashCode = this.base.hashCode() * 31;
        Long valueOf = Long.valueOf(this.offset);
        valueOf.getClass();
        return hashCode + valueOf.hashCode();
    }

    // Before the offset has elapsed the initial value is kept.
    @Override // unnamed.TransitionRule
    public final VectorValue valueAt(long time, VectorValue initial, VectorValue target, VectorValue initialVelocity) {
        return time < this.offset ? initial : this.base.valueAt(time - this.offset, initial, target, initialVelocity);
    }
}
