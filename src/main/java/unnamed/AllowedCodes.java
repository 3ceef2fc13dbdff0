package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The result codes startup telemetry reports as given; others are replaced.
 */
public final class AllowedCodes {
    public static final Set<String> codes = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(
            "OK", "USER_LEFT", "LOCAL_DATA_PRESENT", "READY_NOTE_TIMEOUT_BYPASS", "READY_NOTE_EXISTS",
            "RENDER_PROCESS_GONE", "GET_NOTE_LAUNCH_INFO_FAILED", "CLOUD_SPACE_FULL",
            "CLOUD_ACCESS_CHECK_FAILED", "STARTUP_UNEXPECTED_ERROR")));

    private AllowedCodes() {
    }
}
