// Stands in for androidx.dynamicanimation's duration-scale listener: keeps the scheduler's time scale in step with the system's.
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationScheduler scheduler;

    public DurationScaleListener(AnimationScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void onChanged(float scale) {
        scheduler.timeScale = scale;
    }
}
