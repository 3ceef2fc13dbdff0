/*
 * Extends the shared status result with a data object holding two flags, opened_status and
 * switch_status, each false when absent from the JSON.
 */
package cn.norvavio.yunkit.model.v5;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {
        @Expose
        @SerializedName("opened_status")
        public boolean openedStatus;
        @Expose
        @SerializedName("switch_status")
        public boolean switchStatus;
    }
}
