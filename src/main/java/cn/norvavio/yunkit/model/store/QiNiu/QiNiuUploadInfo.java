/*
 * Builds a token, an upload URL and an expiry number in one of two ways. The first takes them from
 * an UploadInfo: the token and expiry come from its params, and the URL from getUrl. The second
 * reads a flat JSON object.
 */
package cn.norvavio.yunkit.model.store.QiNiu;

import cn.norvavio.yunkit.model.qing.UploadInfo;

import org.json.JSONObject;

public class QiNiuUploadInfo {

    public String token;
    public String upload_url;
    public long expires;

    public static QiNiuUploadInfo fromJsonObject(UploadInfo info) {
        QiNiuUploadInfo qiNiuUploadInfo = new QiNiuUploadInfo();
        qiNiuUploadInfo.token = info.getParams().optString("token");
        qiNiuUploadInfo.upload_url = info.getUrl();
        qiNiuUploadInfo.expires = info.getParams().optLong("expires");
        return qiNiuUploadInfo;
    }

    /**
     * Every key here is read with an opt getter. A missing token or upload_url gives an empty
     * string, and a missing expires gives 0, so this factory never fails on absent keys.
     */
    public static QiNiuUploadInfo fromJsonObject(JSONObject json) {
        QiNiuUploadInfo qiNiuUploadInfo = new QiNiuUploadInfo();
        qiNiuUploadInfo.token = json.optString("token");
        qiNiuUploadInfo.upload_url = json.optString("upload_url");
        qiNiuUploadInfo.expires = json.optLong("expires");
        return qiNiuUploadInfo;
    }
}
