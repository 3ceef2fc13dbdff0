/*
 * Holds the six values for a block upload as public final fields: authorization, bucket name,
 * content type, date, object key and URL. fromJsonObject reads all six from a nested "uploadinfo"
 * object. It hands any JSONException, together with the original response, to ThrowHelper, in line
 * with the declared YunJsonException.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.exception.YunJsonException;
import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThrowHelper;

public class KS3BlockUploadInfo extends YunData {
    public final String authorization;

    public final String bucket_name;

    public final String content_type;

    public final String date;

    public final String object_key;

    public final String url;

    public KS3BlockUploadInfo(String authorization,
                              String bucketName, String contentType, String date, String objectKey
            , String url) {
        this.authorization = authorization;
        this.bucket_name = bucketName;
        this.content_type = contentType;
        this.date = date;
        this.object_key = objectKey;
        this.url = url;
    }

    public static KS3BlockUploadInfo fromJsonObject(JSONObject json) throws YunJsonException {
        try {
            JSONObject uploadInfo = json.getJSONObject("uploadinfo");
            // All six keys are required, and the first missing one aborts parsing.
            return new KS3BlockUploadInfo(uploadInfo.getString("authorization"), uploadInfo
                    .getString("bucket_name")
                    , uploadInfo.getString("content_type"), uploadInfo.getString("date")
                    , uploadInfo.getString("object_key"), uploadInfo.getString("url"));
        } catch (JSONException e) {
            ThrowHelper.throwYunJsonException(json, e);
            return null;
        }
    }
}
