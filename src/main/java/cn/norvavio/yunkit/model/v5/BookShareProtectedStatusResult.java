/*
 * Extends KdocStatusResult with a data object whose nested etStorageInitData carries the
 * bookShareProtected boolean, the same shape the request data params use.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookShareProtectedStatusResult extends KdocStatusResult {
        /**
         * Null when the reply has no data object, and etStorageInitData is likewise null when that
         * key is absent.
         */
        @SerializedName("data")
        @Expose
        public Data data;

    public static class Data extends YunData {
        @SerializedName("etStorageInitData")
        @Expose
        public EtStorageInitData etStorageInitData;

        public static class EtStorageInitData extends YunData {
            @SerializedName("bookShareProtected")
            @Expose
            public boolean bookShareProtected;
        }

    }
}
