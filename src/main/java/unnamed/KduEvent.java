package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The events sent between the app's processes on the kdu channel, named in lowercase. They travel
 * as ordinals, so every process must share this order.
 */
public enum KduEvent {
    private_remove_all_target_event,
    dymic_clear_event,
    dymic_server_update_finish;

    public static final List<KduEvent> entries = Collections.unmodifiableList(Arrays.asList(values()));
}
