package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Maps lifecycle events to the cases WechatResumeObserver acts on: 1 for a pause, 2 for a resume,
 * 0 for the rest.
 */
public final class h72 {
    public static final int[] $SwitchMap$unnamed$ez3 = new int[Lifecycle.Event.values().length];

    static {
        $SwitchMap$unnamed$ez3[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        $SwitchMap$unnamed$ez3[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
    }
}
