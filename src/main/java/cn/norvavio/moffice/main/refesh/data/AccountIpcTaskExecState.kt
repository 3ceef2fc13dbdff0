/*
 * Holds a task's start and finish state and lets it cross process boundaries both as JSON through
 * Gson, under the annotated keys, and as an Android Parcel. writeToParcel and CREATOR must keep
 * the same field order and types, because a Parcel is read back by position and not by name.
 */
package cn.norvavio.moffice.main.refesh.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccountIpcTaskExecState(
    @Expose @SerializedName("startTime") var startTime: Long,
    @Expose @SerializedName("isStarted") var isStarted: Boolean,
    @Expose @SerializedName("isFinish") var isFinish: Boolean,
    @Expose @SerializedName("finishTime") var finishTime: Long,
    @Expose @SerializedName("finishKsosid") var finishKsosid: String?
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.run {
            writeLong(startTime)
            // Booleans are written as ints, 1 or 0. The reader treats any non-zero value as true.
            writeInt(if (isStarted) 1 else 0)
            writeInt(if (isFinish) 1 else 0)
            writeLong(finishTime)
            // finishKsosid may be null, and Parcel's writeString and readString carry the null
            // through.
            writeString(finishKsosid)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountIpcTaskExecState> =
            object : Parcelable.Creator<AccountIpcTaskExecState> {

                // Fields are read in the same order writeToParcel writes them
                override fun createFromParcel(source: Parcel): AccountIpcTaskExecState {
                    return AccountIpcTaskExecState(
                        startTime = source.readLong(),
                        isStarted = source.readInt() != 0,
                        isFinish = source.readInt() != 0,
                        finishTime = source.readLong(),
                        finishKsosid = source.readString()
                    )
                }

                override fun newArray(size: Int): Array<AccountIpcTaskExecState?> {
                    return arrayOfNulls(size)
                }
            }

    }
}
