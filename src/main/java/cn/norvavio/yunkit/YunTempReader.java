/*
 * Downloads a file from the temp store into a local file. It asks the temp-store API for a
 * download URL, downloads through Ks3Api into a sibling ".tmp" file, then copies that onto the
 * target. readTempFile records success or failure events around this. When a YunException reports
 * needRetry and Util.supportProxy() is true, readTempFileUseProxy repeats the whole
 * URL-plus-download sequence once per host from HttpDnsResolver. Each attempt sets the proxy
 * before it runs and clears it afterwards.
 */
package cn.norvavio.yunkit;

import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.store.Ks3Api;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.util.ArrayList;

import unnamed.HttpDnsResolver;

/**
 * read temp file in wps yun
 */
public class YunTempReader {

    private YunQing yunQing = new YunQing();

    /**
     * The download lands in "<name>.tmp" beside the target (report.docx becomes report.docx.tmp)
     * and is copied onto localFile only after download returns.
     */
    private void downloadFile(String url, File localFile, ProgressListener progressListener) throws YunException {
        String localFileName = localFile.getName() + ".tmp";
        File tempDownloadingFile = new File(localFile.getParent(), localFileName);
        //下载文件
        Ks3Api downloadAPI = new Ks3Api(yunQing.getModuleName());
        downloadAPI.download(url, tempDownloadingFile, "ks3", "ks3", progressListener, null, false);
        YunFileReader.copyFile(tempDownloadingFile, localFile);
    }

    /**
     * 获取下载链接, 加入 EventRecord
     */
    private String getDownloadUrl(Session session, File localFile,
                                  String id, String customExt,
                                  String key, boolean base64Key) throws YunException {
        // The time is taken before the request, so both the success and the failure events carry
        // the same start time.
        long requestTime = System.currentTimeMillis();
        String downloadUrl = "";
        try {
            downloadUrl = yunQing.getTempStoreApi().getDownloadUrl(session, id, customExt, key, base64Key);
            YunEventRecord.downloadRequestSuccess(null, localFile, requestTime, "notStore", Util.hasProxy());
        } catch (YunException e) {
            YunEventRecord.downloadRequestFail(null, localFile, e, requestTime, null, Util.hasProxy());
            // The failure is recorded and then rethrown, so the initial "" is never returned on
            // error.
            throw e;
        }
        return downloadUrl;
    }

    /**
     * 下载临时文件，失败且可重试时尝试通过代理重新下载
     */
    public void readTempFile(Session session, File localFile,
                             String id, String customExt,
                             String key, boolean base64Key,
                             final ProgressListener progressListener) throws YunException {
        // Only the direct attempt gets the DownloadOffset wrapper; proxy retries receive the
        // caller's original listener.
        ProgressListener warpListener = progressListener != null ? new ProgressListener.DownloadOffset(progressListener) : null;
        try {
            readTempFileImp(session, localFile, id, customExt, key, base64Key, warpListener);
            YunEventRecord.readFileSuccess(localFile);
        } catch (YunException e) {
            // If every proxy attempt fails, control falls through and the original exception e is
            // recorded and thrown, not the proxy failure.
            if (e.needRetry() && Util.supportProxy()) {
                if (readTempFileUseProxy(session, localFile, id, customExt, key, base64Key, progressListener)) {
                    YunEventRecord.readFileSuccess(localFile);
                    return;
                }
            }

            YunEventRecord.readFileFail(localFile, e);
            throw e;
        } catch (Throwable t) {
            YunEventRecord.readerWriterThrowable("readTempFile", t);
            throw Util.convertThrow(t);
        }
    }

    /**
     * Records no read outcome itself; readTempFile and readTempFileUseProxy decide the retry and
     * the events.
     */
    public void readTempFileImp(Session session, File localFile,
                                String id, String customExt,
                                String key, boolean base64Key,
                                final ProgressListener progressListener) throws YunException {
        String downloadUrl = getDownloadUrl(session, localFile, id, customExt, key, base64Key);
        downloadFile(downloadUrl, localFile, progressListener);
    }

    public boolean readTempFileUseProxy(Session session, File localFile,
                                        String id, String customExt,
                                        String key, boolean base64Key,
                                        final ProgressListener progressListener) {
        // Hosts are tried in list order; an empty list makes the method return false without an
        // attempt.
        ArrayList<String> proxyList = HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6);
        for (String now : proxyList) {
            Util.setProxy(now);
            try {
                readTempFileImp(session, localFile, id, customExt, key, base64Key, progressListener);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, now);
                return true;
            } catch (YunException yunException) {
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, now, yunException);
                // Only a retryable failure moves on to the next host; any other failure ends the
                // search with false.
                if (yunException.needRetry()) {
                    continue;
                }
                return false;
            } finally {
                // Runs on every exit, including the successful return, so the proxy set for this
                // host never stays in place after the attempt.
                Util.cleanProxy();
            }
        }
        return false;
    }

}
