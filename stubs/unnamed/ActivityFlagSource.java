package unnamed;

/**
 * Stand-in for androidx.core-splashscreen's KeepOnScreenCondition: while it holds, the splash
 * screen stays and the first frame is held back.
 */
public interface ActivityFlagSource {
    boolean isActivityFlagSet();
}
