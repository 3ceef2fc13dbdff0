/*
 * Uploads a local file to the temp store and returns the key it is stored under. An upload request
 * to the temp-store API yields auth info and the key. Ks3Api then uploads the file, either with
 * its SHA1 or as a plain upload with progress and cancel support. writeTempFile records events
 * around this. On a retryable failure, when proxying is supported and the upload is not cancelled,
 * writeTempFileUseProxy repeats request and upload once per proxy host, setting and clearing the
 * proxy around each attempt.
 */
package cn.norvavio.yunkit;

import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.KS3UploadAuthInfo;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.v5.KS3TempStoreUploadInfo;
import cn.norvavio.yunkit.store.Ks3Api;
import cn.norvavio.yunkit.util.FileUtil;
import cn.norvavio.yunkit.util.TextUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.util.ArrayList;

import unnamed.CancelUtil;
import unnamed.HttpDnsResolver;
import unnamed.UploadCancelHandle;

/**
 * write temp file in wps yun
 */
public class YunTempWriter {

    private YunQing yunQing = new YunQing();

    private KS3TempStoreUploadInfo getUploadAuthInfo(Session session, File localFile,
                                                       String tempUrl, boolean useChecksum, boolean isMobile) throws YunException {
        // The start time is shared by the success and the failure event; the failure is rethrown
        // after recording.
        long start = System.currentTimeMillis();
        try {
            KS3TempStoreUploadInfo uploadInfo = yunQing.getTempStoreApi().uploadRequest(session, tempUrl, useChecksum, isMobile);
            YunEventRecord.uploadRequestSuccess(localFile, start, "notStore", Util.hasProxy(), 0);
            return uploadInfo;
        } catch (YunException e) {
            YunEventRecord.uploadRequestFail(localFile, e, start, null, Util.hasProxy(), 0);
            throw e;
        }
    }

    /**
     * upload temp file to wps yun KS3
     *
     * @return key
     */
    public String uploadTempFile(Session session, File localFile,
                                 UploadCancelHandle callback,
                                 String tempUrl,
                                 boolean useChecksum,
                                 boolean isMobile,
                                 ProgressListener progressListener) throws YunException {
        //获取上传授权信息
        KS3TempStoreUploadInfo uploadInfo = getUploadAuthInfo(session, localFile, tempUrl, useChecksum, isMobile);
        KS3UploadAuthInfo authInfo = uploadInfo.authInfo;
        // The checksum path passes neither progressListener nor callback to Ks3Api. Progress and
        // cancellation reach only the plain upload.
        if (useChecksum) {
            String sha1 = FileUtil.getFileSHA1(localFile);
            //带SHA1上传文件
            Ks3Api uploadAPI = new Ks3Api(yunQing.getModuleName());
            uploadAPI.uploadTempFile(session, authInfo, localFile, sha1, null);
        } else {
            //普通上传文件
            Ks3Api uploadAPI = new Ks3Api(yunQing.getModuleName());
            uploadAPI.upload(authInfo, localFile, progressListener, callback);
        }
        // The returned key comes from the upload-request response, not from the upload call.
        return uploadInfo.key;
    }

    /**
     * write to temp file in wps yun
     *
     * @return key
     */
    public String writeTempFile(Session session, File localFile,
                                UploadCancelHandle callback,
                                String tempUrl,
                                boolean useChecksum,
                                boolean isMobile,
                                ProgressListener progressListener) throws YunException {
        try {
            String key = uploadTempFile(session, localFile, callback, tempUrl, useChecksum, isMobile, progressListener);
            YunEventRecord.writeFileSuccess(localFile);
            return key;
        } catch (YunException e) {
            // A cancelled upload is not retried through proxies even when the error is retryable.
            if (e.needRetry() && Util.supportProxy() && CancelUtil.isNotCancelled(callback)) {
                String key = writeTempFileUseProxy(session, localFile, callback, tempUrl, useChecksum, isMobile, progressListener);
                // A null or empty key means every proxy attempt failed, so the original exception
                // e is recorded and thrown.
                if (!TextUtil.isEmpty(key)) {
                    YunEventRecord.writeFileSuccess(localFile);
                    return key;
                }
            }
            YunEventRecord.writeFileFail(localFile, e);
            throw e;
        } catch (Throwable t) {
            // Catches only non-YunException throwables, because an exception thrown inside the
            // catch above is not caught by this sibling clause.
            YunEventRecord.readerWriterThrowable("writeTempFile", t);
            throw Util.convertThrow(t);
        }
    }

    public String writeTempFileUseProxy(Session session, File localFile,
                                        UploadCancelHandle callback,
                                        String tempUrl,
                                        boolean useChecksum,
                                        boolean isMobile,
                                        ProgressListener progressListener) {
        // Proxy hosts are tried in list order; an empty list returns null at once.
        ArrayList<String> proxyList = HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6);
        for (String now : proxyList) {
            Util.setProxy(now);
            try {
                String key = uploadTempFile(session, localFile, callback, tempUrl, useChecksum, isMobile, progressListener);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, now);
                return key;
            } catch (YunException yunException) {
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, now, yunException);
                // A retryable failure moves to the next host, while any other failure stops and
                // returns null. writeTempFile treats null as failure.
                if (yunException.needRetry()) {
                    continue;
                }
                return null;
            } finally {
                // Clears the proxy on every exit, including the successful return of a key.
                Util.cleanProxy();
            }
        }
        return null;
    }
}
