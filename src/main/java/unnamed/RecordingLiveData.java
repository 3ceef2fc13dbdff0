package unnamed;

import java.util.Collections;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** What the recorder float bar shows, as the note page last reported it. */
public final class RecordingLiveData {
    public static final RecordingLiveData INSTANCE = new RecordingLiveData();

    public static final MutableStateFlow isShowing = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final MutableStateFlow viewMode = StateFlowKt.MutableStateFlow(ViewMode.COMPACT);
    public static final MutableStateFlow status = StateFlowKt.MutableStateFlow(RecordingStatus.RECORDING);
    public static final MutableStateFlow timerValue = StateFlowKt.MutableStateFlow(0);
    public static final MutableStateFlow levelValue = StateFlowKt.MutableStateFlow(0);
    public static final MutableStateFlow items = StateFlowKt.MutableStateFlow(Collections.emptyList());
    public static final MutableStateFlow active = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final MutableStateFlow yState = StateFlowKt.MutableStateFlow(0);
    public static final MutableStateFlow countValue = StateFlowKt.MutableStateFlow(0);
    public static final MutableStateFlow pending = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** Whether a recording started, and the note it records into (reset when the float bar goes). */
    public static boolean started;
    public static String currentId = "";
    public static String currentTitle = "";

    private RecordingLiveData() {
    }
}
