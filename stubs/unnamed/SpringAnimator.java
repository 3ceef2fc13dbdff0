// Stands in for androidx.dynamicanimation's SpringAnimation: a value moved by a spring, one step per frame.
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class SpringAnimator {
    private static final AnimationScheduler sharedScheduler = new AnimationScheduler();

    public final SpringForceModel spring;
    public float position;
    public float velocity;
    public long lastUpdateTime;
    /** Float.MAX_VALUE when no new target waits. */
    public float pendingTarget = Float.MAX_VALUE;
    public boolean snapPending;
    public boolean active;
    public final ArrayList endListeners = new ArrayList();
    /** Told each new position. */
    public Function1 onUpdate;

    public SpringAnimator(float position, SpringForceModel spring) {
        this.position = position;
        this.spring = spring;
    }

    public static AnimationScheduler getSharedScheduler() {
        return sharedScheduler;
    }

    public void notifyPosition(float value) {
        if (onUpdate != null) {
            onUpdate.invoke(value);
        }
    }
}
