package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Maps the keys "total" and "items"; no constructor here parses them.
 */
public class PassKeyList extends YunData {
    @Exported
    @SerializedKey("total")
    public int total;
    @Exported
    @SerializedKey("items")
    public List<PassKeyItems> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class PassKeyItems extends YunData {

        @Exported
        @SerializedKey("passkey_id")
        public String passkeyId;
        @Exported
        @SerializedKey("passkey_name")
        public String passkeyName;
        /**
         * Timestamps are kept as raw longs in whatever unit the server sends.
         */
        @Exported
        @SerializedKey("create_time")
        public long createTime;
        @Exported
        @SerializedKey("last_use_time")
        public long lastUseTime;
    }
}
