/*
 * Carries a fixed set of string settings, including an AES key and IV, between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must stay mirror images: Parcel
 * strings carry no names, so both sides rely only on the same field order, and CREATOR uses that
 * constructor to rebuild a bean with the same values.
 */
package cn.norvavio.apm.common.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigBean implements Parcelable {

    public ConfigBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A reordered, added or
     * missing read shifts every later value into the wrong field, so any new field must go in at
     * the same position on both sides.
     */
    public ConfigBean(Parcel in) {
        accountId = in.readString();
        deviceId = in.readString();
        appVersion = in.readString();
        channel = in.readString();
        appId = in.readString();
        abiType = in.readString();
        aesKey = in.readString();
        aesIV = in.readString();
        encryptVersion = in.readString();
        clientType = in.readString();
        buildUUID = in.readString();
    }

    public String accountId;
    public String deviceId;
    public String appVersion;
    public String channel;
    public String appId;
    public String abiType;
    public String aesKey;
    public String aesIV;
    public String encryptVersion;
    public String clientType;


    public String buildUUID;

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountId);
        dest.writeString(this.deviceId);
        dest.writeString(this.appVersion);
        dest.writeString(this.channel);
        dest.writeString(this.appId);
        dest.writeString(this.abiType);
        dest.writeString(this.aesKey);
        dest.writeString(this.aesIV);
        dest.writeString(this.encryptVersion);
        dest.writeString(this.clientType);
        dest.writeString(this.buildUUID);
    }

    public static final Creator<ConfigBean> CREATOR = new Creator<ConfigBean>() {
        @Override
        public ConfigBean createFromParcel(Parcel in) {
            return new ConfigBean(in);
        }

        @Override
        public ConfigBean[] newArray(int size) {
            return new ConfigBean[size];
        }
    };
}
