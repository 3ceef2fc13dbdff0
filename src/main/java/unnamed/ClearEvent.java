package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Cross-process event that tells other processes to drop their server data: the sending process.
 */
public final class ClearEvent implements Parcelable {
    public static final Creator<ClearEvent> CREATOR = new Creator<ClearEvent>() {
        @Override
        public ClearEvent createFromParcel(Parcel source) {
            return new ClearEvent(source.readString());
        }

        @Override
        public ClearEvent[] newArray(int size) {
            return new ClearEvent[size];
        }
    };

    public final String processName;

    public ClearEvent(String processName) {
        this.processName = processName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(processName);
    }
}
