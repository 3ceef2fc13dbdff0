/*
 * Immutable result holding a tap count and whether it triggered. equals and hashCode cover both
 * fields.
 */
package unnamed;

public final class MultiTapResult {
    public final int tapCount;
    public final boolean triggered;

    public MultiTapResult(int i2, boolean z) {
        this.tapCount = i2;
        this.triggered = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiTapResult)) {
            return false;
        }
        MultiTapResult multiTapResult = (MultiTapResult) obj;
        if (this.tapCount != multiTapResult.tapCount || this.triggered != multiTapResult.triggered) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so tapCount 2 with triggered
        // true hashes to 2 * 31 + 1231 = 1293.
        return Boolean.hashCode(this.triggered) + (Integer.hashCode(this.tapCount) * 31);
    }

    @Override
    public final String toString() {
        return "MultiTapStepResult(tapCount=" + this.tapCount + ", triggered=" + this.triggered + ")";
    }
}
