package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Data payload nesting etStorageInitData, which holds the bookShareProtected flag. Keys are
 * camelCase as sent.
 */
public class BookShareProtectedRequesDataParams extends YunData {

    @SerializedKey("etStorageInitData")
    @Exported
    public EtStorageInitData etStorageInitData;

    public static class EtStorageInitData extends YunData {
        @SerializedKey("bookShareProtected")
        @Exported
        public boolean bookShareProtected;
    }
}
