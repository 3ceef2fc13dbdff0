/*
 * Data part of a book-share-protected request, wrapping a nested EtStorageInitData that holds one
 * boolean, bookShareProtected, under the key etStorageInitData.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookShareProtectedRequesDataParams extends YunData {

    @SerializedName("etStorageInitData")
    @Expose
    public EtStorageInitData etStorageInitData;

    public static class EtStorageInitData extends YunData {
        @SerializedName("bookShareProtected")
        @Expose
        public boolean bookShareProtected;
    }
}
