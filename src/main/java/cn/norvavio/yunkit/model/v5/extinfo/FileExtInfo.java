/*
 * Records extra info for one file as public fields: device id and name, file id, request channel
 * and user id, all rendered by toString.
 */
package cn.norvavio.yunkit.model.v5.extinfo;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileExtInfo extends YunData {
    @Expose
    @SerializedName("device_id")
    public String deviceId;
    @Expose
    @SerializedName("device_name")
    public String deviceName;
    @Expose
    @SerializedName("file_id")
    public long fileId;
    @Expose
    @SerializedName("request_channel")
    public String requestChannel;
    @Expose
    @SerializedName("user_id")
    public long userId;

    @Override
    public String toString() {
        // Strings are single-quoted and the two long ids are not, so fileId 42 and userId 7 with a
        // null channel give ...fileId=42, requestChannel='null', userId=7}.
        StringBuilder builder = new StringBuilder("FileExtInfo{deviceId='");
        builder.append(this.deviceId);
        builder.append("', deviceName='");
        builder.append(this.deviceName);
        builder.append("', fileId=");
        builder.append(this.fileId);
        builder.append(", requestChannel='");
        builder.append(this.requestChannel);
        builder.append("', userId=");
        builder.append(this.userId);
        builder.append("}");
        return builder.toString();
    }
}
