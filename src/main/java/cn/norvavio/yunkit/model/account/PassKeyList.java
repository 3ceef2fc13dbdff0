/*
 * Gson-mapped page of a user's registered passkeys: a "total" count and the listed items. Each
 * item gives an id, a display name, and creation and last-use times.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassKeyList extends YunData {
    @Expose
    @SerializedName("total")
    public int total;
    @Expose
    @SerializedName("items")
    public List<PassKeyItems> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One listed passkey; the times are plain longs taken as they come from the JSON.
     */
    public static class PassKeyItems extends YunData {

        @Expose
        @SerializedName("passkey_id")
        public String passkeyId;
        @Expose
        @SerializedName("passkey_name")
        public String passkeyName;
        @Expose
        @SerializedName("create_time")
        public long createTime;
        @Expose
        @SerializedName("last_use_time")
        public long lastUseTime;
    }
}
