/*
 * Wraps one keyframe, the first element of the constructor's list, so start and end progress come
 * from it, isEmpty is always false and isOutOfRange ignores its progress argument.
 */
package unnamed;

import java.util.List;

public final class ProgressTracker implements ct {
    public float lastProgress = -1.0f;
    public final pm1 keyframe;

    public ProgressTracker(List list) {
        this.keyframe = (pm1) list.get(0);
    }

    @Override // unnamed.ct
    public final float getEndProgress() {
        return this.keyframe.b();
    }

    @Override // unnamed.ct
    public final pm1 getKeyframe() {
        return this.keyframe;
    }

    @Override // unnamed.ct
    public final float getStartProgress() {
        return this.keyframe.a();
    }

    @Override // unnamed.ct
    public final boolean isEmpty() {
        return false;
    }

    @Override // unnamed.ct
    public final boolean isOutOfRange(float progress) {
        return !this.keyframe.c();
    }

    @Override // unnamed.ct
    public final boolean updateProgress(float progress) {
        // Returns true only when progress equals the value recorded by the previous call.
        // lastProgress starts at -1, so a first call with any other value returns false. NaN never
        // compares equal, so a NaN is recorded again on each call.
        if (this.lastProgress == progress) {
            return true;
        }
        this.lastProgress = progress;
        return false;
    }
}
