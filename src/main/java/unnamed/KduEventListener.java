package unnamed;

import android.os.Parcelable;

/**
 * Told of a kdu event and its payload (may be null).
 */
public interface KduEventListener {
    void onEvent(Parcelable data);
}
