// Stands in for androidx.dynamicanimation's AnimationHandler: the running animators, advanced once per frame.
package unnamed;

import java.util.ArrayList;

public final class AnimationScheduler {
    public final Holder holder = new Holder(this);
    public final ArrayList entries = new ArrayList();
    /** Start delays: animator to the uptime it may run from. */
    public final MenuItemCache cache = new MenuItemCache(0);
    public float timeScale = 1.0f;
    public boolean needsCompaction;
    /** first holds the registered DurationScaleListener, if any. */
    public final ListenerHolder listenerHolder = new ListenerHolder(null, null);
    /** target holds the Choreographer that frames are asked from. */
    public final Holder choreographerHelper = new Holder(null);
    /** One frame of work: TaskRunnable2 kind 5 on this scheduler. */
    public final Runnable owner = new TaskRunnable2(5, this);

    public static final class Holder {
        public Object scheduler;
        public Object target;

        public Holder(Object scheduler) {
            this.scheduler = scheduler;
        }
    }
}
