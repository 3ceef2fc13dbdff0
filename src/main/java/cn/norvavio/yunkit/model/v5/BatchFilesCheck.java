/*
 * Builds a batch file-check result by hand from an org.json object: the top-level result string
 * plus one FilesCheckStatus per element of the status array, each giving a file id and a latest
 * flag. The static fromJsonObject factories turn a null input into null instead of throwing.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 批量文件验证结果
 */
public class BatchFilesCheck extends YunData {

    @Expose
    @SerializedName("result")
    public final String result;

    /**
     * 验证状态数据列表
     */
    @Expose
    @SerializedName("status")
    public final List<FilesCheckStatus> status;

    public BatchFilesCheck(JSONObject jsonObject) {
        super(jsonObject);
        result = jsonObject.optString("result");
        // The list is always created, so a missing or non-array status key leaves it empty rather
        // than null.
        status = new ArrayList<FilesCheckStatus>();
        JSONArray statusArr = jsonObject.optJSONArray("status");
        if (statusArr != null) {
            for (int i = 0; i < statusArr.length(); i++) {
                // optJSONObject yields null for an element that is not an object, and
                // fromJsonObject then returns null, so the list can hold null entries.
                status.add(FilesCheckStatus.fromJsonObject(statusArr.optJSONObject(i)));
            }
        }
    }

    public static BatchFilesCheck fromJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        return new BatchFilesCheck(jsonObject);
    }


    public static class FilesCheckStatus extends YunData {

        /**
         * 校验的文件id
         */
        @Expose
        @SerializedName("fileid")
        public final String fileid;

        /**
         * 校验的文件是否最新
         */
        @Expose
        @SerializedName("latest")
        public final boolean latest;

        public FilesCheckStatus(JSONObject jsonObject) {
            super(jsonObject);
            // Missing keys fall back to org.json defaults: an empty fileid and latest false.
            fileid = jsonObject.optString("fileid");
            latest = jsonObject.optBoolean("latest");

        }

        public static FilesCheckStatus fromJsonObject(JSONObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            return new FilesCheckStatus(jsonObject);
        }
    }
}
