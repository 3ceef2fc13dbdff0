package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Payload of the remove-all event: the ordinal of the UserEvent whose listeners are dropped.
 */
public final class CloudEventData implements Parcelable {
    public final int eventOrdinal;

    public CloudEventData(int eventOrdinal) {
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

    public static final Creator<CloudEventData> CREATOR = new Creator<CloudEventData>() {
        @Override
        public CloudEventData createFromParcel(Parcel source) {
            return new CloudEventData(source.readInt());
        }

        @Override
        public CloudEventData[] newArray(int size) {
            return new CloudEventData[size];
        }
    };
}
