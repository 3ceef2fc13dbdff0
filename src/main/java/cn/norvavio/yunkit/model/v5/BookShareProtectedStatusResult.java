package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Adds a data block to KdocStatusResult. Its nested types mirror the request's etStorageInitData
 * shape but are separate classes.
 */
public class BookShareProtectedStatusResult extends KdocStatusResult {
        @SerializedKey("data")
        @Exported
        public Data data;

    public static class Data extends YunData {
        @SerializedKey("etStorageInitData")
        @Exported
        public EtStorageInitData etStorageInitData;

        public static class EtStorageInitData extends YunData {
            @SerializedKey("bookShareProtected")
            @Exported
            public boolean bookShareProtected;
        }

    }
}
