package unnamed;

import android.os.Parcelable;

/**
 * A listener for one cross-process UserEvent, told the event's payload (may be null).
 */
public interface EventRegistry {
    void run(Parcelable data);
}
