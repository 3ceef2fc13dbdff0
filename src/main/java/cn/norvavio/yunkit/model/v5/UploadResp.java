/*
 * Adds two read-only fields to the base upload response, typed with its Request and Response
 * classes: a list of rapid-upload checksum strings and a store string.
 */
package cn.norvavio.yunkit.model.v5;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadResp extends BaseUploadResp<BaseUploadResp.Request, BaseUploadResp.Response> {
    @Expose
    @SerializedName("rapid_upload_checksums")
    private List<String> mChecksums;
    @Expose
    @SerializedName("store")
    private String mStore;

    public List<String> getRapidUploadChecksums() {
        return this.mChecksums;
    }

    public String getStore() {
        return this.mStore;
    }
}
