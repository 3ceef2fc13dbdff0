/*
 * Parcelable pair of a HashMap and a boolean. The map is written as a Serializable and then the
 * flag as int 1 or 0, and CREATOR must read them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public final class ParcelableMapHolder implements Parcelable {
    public static final ParcelableMapHolderCreator CREATOR = new ParcelableMapHolderCreator();
    public final HashMap map;
    public final boolean flag;

    public ParcelableMapHolder(HashMap map, boolean flag) {
        this.map = map;
        this.flag = flag;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Throws NullPointerException for a null parcel before anything is written.
        parcel.getClass();
        parcel.writeSerializable(this.map);
        parcel.writeInt(this.flag ? 1 : 0);
    }
}
