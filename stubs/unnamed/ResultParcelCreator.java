// Stands in for androidx.activity's ActivityResult.CREATOR: reads a result code and an optional Intent.
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator implements Parcelable.Creator<g6> {
    public final int kind;

    public ResultParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public g6 createFromParcel(Parcel parcel) {
        int resultCode = parcel.readInt();
        Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
        return new g6(data, resultCode);
    }

    @Override
    public g6[] newArray(int size) {
        return new g6[size];
    }
}
