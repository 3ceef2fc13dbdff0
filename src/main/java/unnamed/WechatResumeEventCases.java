package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Maps lifecycle events to the cases WechatResumeObserver acts on: 1 for a pause, 2 for a resume,
 * 0 for the rest.
 */
public final class WechatResumeEventCases {
    public static final int[] BY_ORDINAL = new int[Lifecycle.Event.values().length];

    static {
        BY_ORDINAL[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        BY_ORDINAL[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
    }
}
