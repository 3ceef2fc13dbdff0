package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Payload of the remove-all event: the ordinal of the KduEvent whose listeners are dropped.
 */
public final class KduEventData implements Parcelable {
    public final int eventOrdinal;

    public KduEventData(int eventOrdinal) {
        this.eventOrdinal = eventOrdinal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(eventOrdinal);
    }

    public static final Creator<KduEventData> CREATOR = new Creator<KduEventData>() {
        @Override
        public KduEventData createFromParcel(Parcel source) {
            return new KduEventData(source.readInt());
        }

        @Override
        public KduEventData[] newArray(int size) {
            return new KduEventData[size];
        }
    };
}
