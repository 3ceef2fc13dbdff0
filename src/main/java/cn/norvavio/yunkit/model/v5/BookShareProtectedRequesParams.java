/*
 * Top-level book-share-protected request parameters: a broadcast flag, a namespace string and the
 * nested data object, all public fields bound to JSON keys.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookShareProtectedRequesParams extends YunData {

    @SerializedName("broadcast")
    @Expose
    public boolean broadcast;

    @SerializedName("data")
    @Expose
    public BookShareProtectedRequesDataParams data;

    @SerializedName("namespace")
    @Expose
    public String namespace;

}
