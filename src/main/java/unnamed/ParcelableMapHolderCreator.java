package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * Reads a ParcelableMapHolder in the order writeToParcel wrote it: the map, then the flag.
 */
public final class ParcelableMapHolderCreator implements Parcelable.Creator<ParcelableMapHolder> {
    @Override
    public ParcelableMapHolder createFromParcel(Parcel parcel) {
        HashMap map = (HashMap) parcel.readSerializable();
        return new ParcelableMapHolder(map, parcel.readInt() != 0);
    }

    @Override
    public ParcelableMapHolder[] newArray(int size) {
        return new ParcelableMapHolder[size];
    }
}
