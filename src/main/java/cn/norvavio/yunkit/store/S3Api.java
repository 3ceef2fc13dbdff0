/*
 * Chooses between two S3 uploaders based on the auth info and returns the file key that the chosen
 * uploader gives back. If the region or upload host is missing it uses S3V2Api; otherwise it uses
 * S3V4Api, built from the access key, secret key and session token. It also replaces the referer
 * with the URL of the "drive" config when that config exists.
 */
package cn.norvavio.yunkit.store;

import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.api.ApiRequest;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.S3UploadAuthInfo;
import cn.norvavio.yunkit.store.amazonaws.S3V2Api;
import cn.norvavio.yunkit.store.amazonaws.S3V4Api;

import java.io.File;

import unnamed.DataConfigManager;

public class S3Api extends ApiRequest {
    /**
     * True only for null or zero length, so a string of spaces counts as set.
     */
    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    @Override
    public String getReferer(String urlStr, String method) {
        DataConfigManager config = DataConfigManager.INSTANCE;
        if (config != null && config.findConfig("drive") != null) {
            return config.findConfig("drive").url();
        } else {
            return super.getReferer(urlStr, method);
        }
    }

    /**
     * A non-empty filename replaces file.getName() only on the V4 path; the V2 uploader is never
     * given a name.
     */
    public String upload(S3UploadAuthInfo authInfo, String filename, File file, ProgressListener listener) throws YunException {
        String fileKey = null;
        if (isEmpty(authInfo.region) || isEmpty(authInfo.uploadhost)) {
            S3V2Api v2Uploader = new S3V2Api();
            fileKey = v2Uploader.upload(authInfo, file, listener);
        } else {
            String finalFilename = file.getName();
            if (filename != null && !"".equals(filename)) {
                finalFilename = filename;
            }
            S3V4Api v4Uploader = new S3V4Api(authInfo.accesskey, authInfo.secretkey, authInfo.sessiontoken);
            fileKey = v4Uploader.upload(authInfo, finalFilename, file, listener);
        }

        return fileKey;
    }

    /**
     * Same choice as the overload above, always naming the object after the file itself on the V4
     * path.
     */
    public String upload(S3UploadAuthInfo authInfo, File file, ProgressListener listener) throws YunException {
        String fileKey = null;
        if (isEmpty(authInfo.region) || isEmpty(authInfo.uploadhost)) {
            S3V2Api v2Uploader = new S3V2Api();
            fileKey = v2Uploader.upload(authInfo, file, listener);
        } else {
            String filename = file.getName();
            S3V4Api v4Uploader = new S3V4Api(authInfo.accesskey, authInfo.secretkey, authInfo.sessiontoken);
            fileKey = v4Uploader.upload(authInfo, filename, file, listener);
        }

        return fileKey;
    }
}
