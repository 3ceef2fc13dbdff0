package cn.norvavio.yunkit.model.v5;

import unnamed.Exported;
import unnamed.SerializedKey;

public class KdteamShareCommentStatusResult extends KdocStatusResult {
    /**
     * {
     * "ucode": 0,
     * "data": {
     * "opened_status": false,
     * "switch_status": true
     * },
     * "result": "ok"
     * }
     */
    @Exported
    @SerializedKey("data")
    public Data data;

    /**
     * A plain class, not a YunData like the auth-info Data. Both flags stay false until set.
     */
    public static class Data {
        @Exported
        @SerializedKey("opened_status")
        public boolean openedStatus;
        @Exported
        @SerializedKey("switch_status")
        public boolean switchStatus;
    }
}
