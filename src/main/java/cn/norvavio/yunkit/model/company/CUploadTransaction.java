/*
 * Describes an upload transaction: id, storage, the upload requests to perform, optional hashes,
 * feedback, status and a paging marker. upload_requests is accepted in two shapes, a plain array
 * or an object with "next" and a "value" array. Both shapes feed the same list through
 * CUploadRequest.fromJsonObject. The value constructor stores every argument as given.
 */
package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CUploadTransaction extends YunData {

    @Expose
    @SerializedName(value = "id")
    public final String id;

    @Expose
    @SerializedName(value = "storage")
    public final String storage;

    @Expose
    @SerializedName(value = "upload_requests")
    public final List<CUploadRequest> upload_requests;

    @Expose
    @SerializedName(value = "hashes")
    public final CHashes hashes;

    @Expose
    @SerializedName(value = "feedback")
    public final String feedback;

    @Expose
    @SerializedName(value = "status")
    public final String status;

    /**
     * This field is not final because only the object form of upload_requests assigns it. With the
     * array form or no key it stays null.
     */
    @Expose
    @SerializedName(value = "next")
    public String next;


    public CUploadTransaction(JSONObject jsonObject) throws JSONException {
        super(jsonObject);

        this.id = jsonObject.getString("id");
        this.storage = jsonObject.getString("storage");

        // The list always exists after parsing, and is empty when upload_requests is absent.
        this.upload_requests = new ArrayList<>();
        // optJSONArray gives null when the value is an object, and optJSONObject gives null when
        // it is an array. So at most one of the two loops runs. For example,
        // {"upload_requests":{"next":"p2","value":[r1]}} yields next "p2" and one request.
        JSONArray uploadRequestJsonArray = jsonObject.optJSONArray("upload_requests");
        if (uploadRequestJsonArray != null) {
            for (int i = 0; i < uploadRequestJsonArray.length(); i++) {
                this.upload_requests.add(CUploadRequest.fromJsonObject(uploadRequestJsonArray.optJSONObject(i)));
            }
        }
        // upload_requests may also come as an object holding "next" and a "value" array
        JSONObject latestUploadRequestJsonObj = jsonObject.optJSONObject("upload_requests");
        if (latestUploadRequestJsonObj != null) {
            //获取with下一页标志
            this.next = latestUploadRequestJsonObj.optString("next");
            JSONArray latestUploadRequestJsonArray = latestUploadRequestJsonObj.optJSONArray("value");
            if (latestUploadRequestJsonArray != null) {
                for (int i = 0; i < latestUploadRequestJsonArray.length(); i++) {
                    // A non-object element becomes a null entry, as in the array form.
                    this.upload_requests.add(CUploadRequest.fromJsonObject(latestUploadRequestJsonArray.optJSONObject(i)));
                }
            }
        }
        this.hashes = CHashes.fromJsonObject(jsonObject.optJSONObject("hashes"));

        // feedback is required and read after the lists, so a missing one still throws after the
        // requests were parsed. status is optional and becomes "".
        this.feedback = jsonObject.getString("feedback");
        this.status = jsonObject.optString("status");
    }

    public static CUploadTransaction fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new CUploadTransaction(jsonObject);
    }

    public CUploadTransaction(String id, String storage, List<CUploadRequest> upload_requests, CHashes hashes, String feedback, String status,String next) {
        super(YunData.EMPTY_JSON);
        this.id = id;
        this.storage = storage;
        this.upload_requests = upload_requests;
        this.hashes = hashes;
        this.feedback = feedback;
        this.status = status;
        this.next = next;
    }
}
