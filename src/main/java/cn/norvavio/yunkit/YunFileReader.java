/*
 * Downloads cloud files, history versions, user resources and company app or volume files, either
 * into a local File or into an OutputStream. On the File path, the code first asks the file API
 * for a UnivDownloadInfo, then downloadFile picks a storage client from its store or real_store
 * field, downloads into a sibling ".tmp" cache, checks the cache's SHA-1 or MD5 and moves the
 * cache onto the target. On the OutputStream path, each client returns the hash of the streamed
 * bytes, and that hash is compared instead. On a retryable failure, and only when proxies are
 * supported, the public read methods repeat the whole attempt through each proxy address
 * HttpDnsResolver returns, setting and then clearing the process-wide proxy around every try. A
 * RetryStage carries the failing stage and the CDN count of an attempt into the YunEventRecord
 * events.
 */
package cn.norvavio.yunkit;

import cn.norvavio.yunkit.api.ApiRequest;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunResultException;
import cn.norvavio.yunkit.model.company.CFileDownloadInfo;
import cn.norvavio.yunkit.model.company.CHashes;
import cn.norvavio.yunkit.model.qing.ALiOssDownloadInfo;
import cn.norvavio.yunkit.model.qing.FileInfo;
import cn.norvavio.yunkit.model.qing.HWOBSDownloadInfo;
import cn.norvavio.yunkit.model.qing.KPDownloadBlocksInfo;
import cn.norvavio.yunkit.model.qing.KS3DownloadInfo;
import cn.norvavio.yunkit.model.qing.QiNiuDownloadInfo;
import cn.norvavio.yunkit.model.qing.S3DownloadInfo;
import cn.norvavio.yunkit.model.qing.TencentDownloadInfo;
import cn.norvavio.yunkit.model.qing.UnivDownloadInfo;
import cn.norvavio.yunkit.model.qing.Wps3DownloadInfo;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.store.ALiApi;
import cn.norvavio.yunkit.store.HWApi;
import cn.norvavio.yunkit.store.KPDownloader;
import cn.norvavio.yunkit.store.Ks3Api;
import cn.norvavio.yunkit.store.QiNiuApi;
import cn.norvavio.yunkit.store.S3Api;
import cn.norvavio.yunkit.store.StoreType;
import cn.norvavio.yunkit.store.TencentApi;
import cn.norvavio.yunkit.store.Wps3Api;
import cn.norvavio.yunkit.util.CountingOutputStream;
import cn.norvavio.yunkit.util.FileHelper;
import cn.norvavio.yunkit.util.FileUtil;
import cn.norvavio.yunkit.util.TextUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import unnamed.HttpDnsResolver;
import unnamed.Preconditions;

/**
 * All storage and API access goes through the YunQing held by BaseReader and read back with
 * getYunQing().
 */
public class YunFileReader extends BaseReader {

    /**
     * Builds its own YunQing; the other constructor lets a caller share one.
     */
    public YunFileReader() {
        this(new YunQing());
    }

    public YunFileReader(YunQing yunQing) {
        super(yunQing);
    }

    /**
     * Runs one attempt: fetch the address, then download and verify, tagging stage with where it
     * failed. Stage 1 marks the address request and stage 2 the transfer. Stage 3 is set inside
     * downloadFile when verifyFile or copyFile fails, and the check below keeps 3 from being
     * overwritten by 2. For example, a hash mismatch leaves stage 3, so readCloudFile reports 3
     * together with the CDN count.
     */
    public void readCloudFileImp(Session session, FileInfo fileInfo, File file, RetryStage stage,
                                 ProgressListener listener) throws YunException {
        // The stage's hashCode becomes the task id, so the request events and the download events
        // of this attempt carry the same id.
        String taskid = generateTaskId(stage);
        UnivDownloadInfo downloadInfo;
        String fileId = fileInfo.fileid;
        // 拉取下载地址
        try {
            downloadInfo = getUnivDownloadFile(taskid, session, fileInfo, file);
        } catch (YunException e) {
            stage.setExceptionStage(1, e);
            throw e;
        }
        // 下载文件并校验
        try {
            downloadFile(taskid, downloadInfo, fileInfo.fsize, file, stage, listener);
        } catch (YunException e) {
            // 校验失败设置校验阶段压栈统计；其他失败由下载阶段压栈
            if (stage.getExceptionStage() != 3) {
                stage.setExceptionStage(2, e);
            }
            throw e;
        }
    }

    /**
     * Public entry for a cloud file into file. One DownloadOffset wraps listener and is reused by
     * the proxy retry, so both attempts report through the same wrapper. On success it records the
     * read and the download result with the CDN count. On a YunException it first records the
     * failure as result-code with stage and CDN count, and only then considers proxies.
     */
    public void readCloudFile(Session session, FileInfo fileInfo, File file, ProgressListener listener)
            throws YunException {
        RetryStage stage = new RetryStage();
        String fileid = fileInfo.fileid;
        ProgressListener.DownloadOffset offset = (listener != null)
                ? new ProgressListener.DownloadOffset(listener)
                : null;
        try {
            readCloudFileImp(session, fileInfo, file, stage, offset);
            YunEventRecord.readFileSuccess(file);
            YunEventRecord.downloadSuccessResult(fileid, stage.getCdnCount());
            return;
        } catch (YunException e) {
            YunEventRecord.downloadFailResult(fileid, e.getResult() + "-" + e.getCode(),
                    stage.getExceptionStage(), stage.getCdnCount());
            // The proxy retry runs only when the error asks for retry and Util.supportProxy() is
            // true; the exception is swallowed only if some proxy attempt succeeds, and is
            // otherwise recorded and rethrown. A YunException thrown from this catch is not caught
            // by the Throwable clause below, because sibling catch clauses do not catch each
            // other's throws.
            if (!e.needRetry() || !Util.supportProxy() ||
                    !readCloudFileUseProxy(session, fileInfo, file, offset)) {
                YunEventRecord.readFileFail(file, e);
                throw e;
            }
            YunEventRecord.readFileSuccess(file);
        } catch (Throwable e) {
            YunEventRecord.readerWriterThrowable("readCloudFile", e);
            throw Util.convertThrow(e);
        }
    }

    /**
     * Tries each address resolved for the proxy domain in order, with a fresh RetryStage per try.
     * Returns true on the first success. Returns false on the first non-retryable failure or when
     * the list runs out, which includes an empty list. A throwable other than YunException leaves
     * the method after the finally has cleared the proxy.
     */
    public boolean readCloudFileUseProxy(Session session, FileInfo fileInfo, File file,
                                         ProgressListener listener) {
        List<String> ipList = HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6);
        for (String ip : ipList) {
            // Util holds the proxy for the whole process, so the finally below clears it on every
            // exit, including the return true.
            Util.setProxy(ip);
            try {
                RetryStage stage = new RetryStage();
                readCloudFileImp(session, fileInfo, file, stage, listener);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, ip);
                return true;
            } catch (YunException e) {
                // Each failure is reported against its address before deciding whether to move to
                // the next one.
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, ip, e);
                if (e.needRetry()) {
                    continue;
                }
                // a failure that is not worth retrying ends the proxy attempts
                return false;
            } finally {
                Util.cleanProxy();
            }
        }
        return false;
    }

    /**
     * With a stage, the id is its hashCode as text, shared by every event of that attempt; without
     * one, a random UUID is used.
     */
    public String generateTaskId(RetryStage stage) {
        if (stage != null) {
            return String.valueOf(stage.hashCode());
        } else {
            return UUID.randomUUID().toString();
        }
    }

    /**
     * Returns false here, which disables the cache truncation in clearFile and is passed as a flag
     * to the storage clients' download calls; a subclass can override it.
     */
    public boolean isV7CloudVersion() {
        return false;
    }

    /**
     * Chooses which list of store types the server may answer with: the oversea list when
     * Util.isI18N accepts the server, the domestic list otherwise.
     */
    public static String downloadStoreType(String server) {
        String type = null;
        if(Util.isI18N(server)) {
            // oversea
            type = "s3_obs_oss";
        }else{
            type = "bigks3_ks3_qn_kp_qcos_wps3";
        }
        return type;
    }

    /**
     * Asks the file API for a history version's download info, with forcePublic and storeType
     * chosen by the caller.
     */
    public UnivDownloadInfo requestUnivDownloadHistoryFile(Session session, String deviceDesc, String deviceIdentify,
                                                           boolean forcePublic, String storeType, String fileId) throws YunException {
        return getYunQing().getFileApi().requestUnivDownloadHistoryFile(
                session, forcePublic, storeType, fileId);
    }

    /**
     * Requests history download info, with forcePublic true only when kitType() is 1. The request
     * is recorded as an event without a task id: with real_store on success, and with null on
     * failure before the exception is rethrown unchanged. The start time is read before the
     * request and passed to either event.
     */
    private UnivDownloadInfo getUnivDownloadHistoryFile(Session session, String deviceDesc,
                                                        String deviceIdentify, String fileId, File file) throws YunException {
        final String storeType = downloadStoreType(YunConfig.instance().getQingServer());
        long currentTimeMillis = System.currentTimeMillis();
        boolean forcePublic = YunConfig.instance().kitType() == 1;
        try {
            UnivDownloadInfo info = requestUnivDownloadHistoryFile(session, deviceDesc, deviceIdentify,
                    forcePublic, storeType, fileId);
            YunEventRecord.downloadRequestSuccess(null, file,
                    currentTimeMillis, info.real_store, Util.hasProxy());
            return info;
        } catch (YunException e) {
            YunEventRecord.downloadRequestFail(null, file,
                    e, currentTimeMillis, null, Util.hasProxy());
            throw e;
        }
    }

    /**
     * Same request-and-record pattern as getUnivDownloadHistoryFile, but it asks the user resource
     * API, with device fields and no file id or forcePublic flag.
     */
    private UnivDownloadInfo getUnivDownloadResourceFile(Session session, String deviceDesc, String deviceIdentify,
                                                         File file) throws YunException {

        final String storeType = downloadStoreType(YunConfig.instance().getQingServer());
        long currentTimeMillis = System.currentTimeMillis();
        try {
            UnivDownloadInfo info = getYunQing().getUserResourceApi().requestDownloadUserResource(session, deviceDesc,
                    deviceIdentify, storeType);
            YunEventRecord.downloadRequestSuccess(null, file,
                    currentTimeMillis, info.real_store, Util.hasProxy());
            return info;
        } catch (YunException e) {
            YunEventRecord.downloadRequestFail(null, file,
                    e, currentTimeMillis, null, Util.hasProxy());
            throw e;
        }
    }

    /**
     * Requests download info for fileInfo's id, with forcePublic following kitType() == 1. The
     * taskid goes into the request events so that they match the later download events of the same
     * attempt.
     */
    public UnivDownloadInfo getUnivDownloadFile(String taskid, Session session, FileInfo fileInfo,
                                                File file) throws YunException {
        final String storeType = downloadStoreType(YunConfig.instance().getQingServer());
        int kitType = YunConfig.instance().kitType();
        boolean forcePublic = (kitType == 1);
        long currentTimeMillis = System.currentTimeMillis();
        final String fileId = fileInfo.fileid;
        try {
            UnivDownloadInfo info = getYunQing().getFileApi()
                    .requestUnivDownloadFile(session, forcePublic, storeType, fileId);
            YunEventRecord.downloadRequestSuccess(taskid, file,
                    currentTimeMillis, info.real_store, Util.hasProxy());
            return info;
        } catch (YunException e) {
            YunEventRecord.downloadRequestFail(taskid, file,
                    e, currentTimeMillis, null, Util.hasProxy());
            throw e;
        }
    }

    /**
     * Returns false only when an expected hash exists and the cache's SHA-1 or MD5 already matches
     * it, ignoring case. A complete cache left by an earlier attempt is therefore reused without a
     * network call. A null expected hash always forces a download.
     */
    private static boolean isNeedDownload(File file, String priHash, boolean sha1) {
        String downFileHash = sha1 ? FileUtil.getFileSHA1(file) : FileUtil.getFileMD5(file);
        return priHash == null || !priHash.equalsIgnoreCase(downFileHash);
    }

    /**
     * Moves cache onto file by rename. Only when the rename fails does it copy the bytes, and then
     * the finally deletes the cache even if the copy threw. An IOException from the copy is
     * wrapped in a YunException.
     */
    public static void copyFile(File cache, File file) throws YunException {
        if (!cache.renameTo(file)) {
            try {
                try {
                    FileHelper.copyFile(cache, file);
                } catch (IOException e) {
                    throw new YunException(e);
                }
            } finally {
                if (cache.exists()) {
                    cache.delete();
                }
            }
        }
    }

    /**
     * Hashes the file with SHA-1 or MD5 and compares the result with priHash, ignoring case. On a
     * match it records success. Otherwise, including when priHash is null, it records both hashes,
     * deletes the file and throws YunResultException with result localVerifyError. fileId receives
     * a task id from downloadFile and null from the app and volume readers.
     */
    public static void verifyFile(String fileId, String priHash, File file, boolean sha1,
                                  String reportStoreType, boolean realStoreType) throws YunException {
        long startTime = System.currentTimeMillis();
        String downFileHash = sha1 ? FileUtil.getFileSHA1(file) : FileUtil.getFileMD5(file);
        if (priHash != null && priHash.equalsIgnoreCase(downFileHash)) {
            YunEventRecord.downloadVerifySuccess(fileId, reportStoreType, realStoreType,
                    file, startTime);
        } else {
            YunEventRecord.downloadVerifyFail(fileId, reportStoreType, realStoreType,
                    file, startTime, sha1, downFileHash, priHash);
            FileHelper.deleteFile(file);
            throw new YunResultException("localVerifyError",
                    "dl verify code:" + downFileHash + "remote verify code:" + priHash);
        }
    }

    /**
     * Empties the cache only when isV7CloudVersion() is true and the cache already holds at least
     * size bytes, so such a cache is emptied before isNeedDownload inspects it. With size 0, which
     * the history and resource readers pass, any existing cache qualifies, since every length is
     * at least 0.
     */
    private void clearFile(long size, File file) {
        if (isV7CloudVersion() && file.length() >= size) {
            clearFile(file);
        }
    }

    /**
     * Opening a FileWriter without append truncates the file to zero bytes before anything is
     * written.
     */
    private void clearFile(File file) {
        try {
            Writer writer = new FileWriter(file);
            writer.write("");
            writer.flush();
            writer.close();
        } catch (IOException e) {
            // truncating the cache is best effort
        }
    }

    /**
     * Downloads into file.getName() + ".tmp" in the same directory, then verifies the cache and
     * moves it onto file. The branch is chosen by store name, ignoring case. qcos is tested on
     * real_store before any store test, so a qcos real store wins whatever store says. Each branch
     * sets hash and whether that hash is SHA-1, empties the cache when clearFile applies, and
     * downloads only when isNeedDownload finds no match.
     */
    public void downloadFile(String taskid, UnivDownloadInfo downloadInfo, long size, File file,
                             RetryStage stage, ProgressListener listener) throws YunException {
        String localFileName = file.getName() + ".tmp";
        File cache = new File(file.getParent(), localFileName);
        // Records whether the target already had content before this download; the value only
        // feeds the verify events.
        boolean realStoreType = file.length() > 0;
        String hash = null;
        boolean sha1 = true;
        // This store name goes into the verify events; the qcos and ks3 branches replace it with
        // real_store.
        String reportStoreType = downloadInfo.store;

        // Counts one CDN use per call; the ks3 fallback below adds a second.
        stage.addCdn();

        if ("qcos".equalsIgnoreCase(downloadInfo.real_store)) {
            reportStoreType = downloadInfo.real_store;
            TencentDownloadInfo info = downloadInfo.getTencentDownloadInfo();
            hash = info.sha1;
            sha1 = true;
            clearFile(size, cache);
            if (isNeedDownload(cache, hash, true))
                new TencentApi(getYunQing().getModuleName()).download(
                        info.url, cache, "qcos", downloadInfo.real_store,
                        listener, taskid, isV7CloudVersion());
        } else if ("ks3".equalsIgnoreCase(downloadInfo.store)) {
            reportStoreType = downloadInfo.real_store;
            KS3DownloadInfo info = downloadInfo.getKS3DownloadInfo();
            hash = info.sha1;
            sha1 = true;
            Random random = new Random();
            int flag = random.nextInt(100);
            boolean staticCdn = flag < 100;
            // the static url is tried first; a retryable failure falls back to the regular url
            if (!TextUtil.isEmpty(info.staticUrl) && staticCdn) {
                try {
                    clearFile(size, cache);
                    if (isNeedDownload(cache, hash, true))
                        new Ks3Api(getYunQing().getModuleName()).download(info.staticUrl,
                                cache, "ks3_2", downloadInfo.real_store, listener, taskid,
                                isV7CloudVersion());
                } catch (YunException e) {
                    // A non-retryable error skips the regular url and reaches readCloudFileImp as
                    // a stage 2 failure.
                    if (!e.needRetry()) {
                        throw e;
                    }
                    // The fallback counts as a second CDN, so a ks3 download that falls back
                    // reports a count of 2. The cache is checked again because the static attempt
                    // may have left bytes in it.
                    stage.addCdn();
                    clearFile(size, cache);
                    if (isNeedDownload(cache, hash, true))
                        new Ks3Api(getYunQing().getModuleName()).download(info.url,
                                cache, downloadInfo.real_store, downloadInfo.real_store, listener, taskid,
                                isV7CloudVersion());
                }
            } else {
                clearFile(size, cache);
                if (isNeedDownload(cache, hash, true))
                    new Ks3Api(getYunQing().getModuleName()).download(info.url,
                            cache, downloadInfo.real_store, downloadInfo.real_store, listener, taskid,
                            isV7CloudVersion());
            }
        } else if ("qn".equalsIgnoreCase(downloadInfo.store)) {
            QiNiuDownloadInfo info = downloadInfo.getQiNiuDownloadInfo();
            hash = info.sha1;
            sha1 = true;
            clearFile(size, cache);
            if (isNeedDownload(cache, hash, true))
                new QiNiuApi(getYunQing().getModuleName()).download(
                        info.url, cache, "qn", "qn", listener, taskid, isV7CloudVersion());
        } else if (StoreType.isWps3(downloadInfo.store)) {
            Wps3DownloadInfo info = downloadInfo.getWps3DownloadInfo();
            hash = info.sha1;
            sha1 = true;
            clearFile(size, cache);
            if (isNeedDownload(cache, hash, true))
                new Wps3Api(getYunQing().getModuleName()).download(
                        info.url, cache, downloadInfo.store, listener);
        } else if ("kp".equalsIgnoreCase(downloadInfo.store)) {
            KPDownloadBlocksInfo kpDownloadLBlocksInfo = downloadInfo.getKPDownloadLBlocksInfo();
            sha1 = true;
            hash = kpDownloadLBlocksInfo.sha1;
            clearFile(size, cache);
            // KP downloads are driven by the block info rather than a single url, and receive no
            // task id or version flag.
            if (isNeedDownload(cache, hash, true)) {
                KPDownloader.download(kpDownloadLBlocksInfo, cache, "kp", listener);
            }
        } else if ("s3".equalsIgnoreCase(downloadInfo.store)) {
            S3DownloadInfo info = downloadInfo.getS3DownloadInfo();
            // MD5 is preferred: SHA-1 is used only when md5 is empty and sha1 is not. For example,
            // an empty md5 with sha1 set gives sha1 true and hash = info.sha1. Any non-empty md5
            // gives sha1 false and hash = info.md5.
            sha1 = TextUtil.isEmpty(info.md5) && !TextUtil.isEmpty(info.sha1);
            hash = sha1 ? info.sha1 : info.md5;
            clearFile(size, cache);
            if (isNeedDownload(cache, hash, sha1)) {
                new S3Api().download(info.url, cache, "s3", "s3", listener,
                        taskid, isV7CloudVersion());
            }
        } else if ("obs".equalsIgnoreCase(downloadInfo.store)) {
            HWOBSDownloadInfo info = downloadInfo.getHWOBSDownloadInfo();
            // The obs and oss branches verify against the md5 from their download info.
            sha1 = false;
            hash = info.md5;
            clearFile(size, cache);
            if (isNeedDownload(cache, hash, false)) {
                new HWApi().download(info.url, cache, "obs", "obs", listener,
                        taskid, isV7CloudVersion());
            }
        } else if ("oss".equalsIgnoreCase(downloadInfo.store)) {
            ALiOssDownloadInfo info = downloadInfo.getAliOssDownloadInfo();
            sha1 = false;
            hash = info.md5;
            clearFile(size, cache);
            if (isNeedDownload(cache, hash, false)) {
                new ALiApi().download(info.url, cache, "oss", "oss", listener,
                        taskid, isV7CloudVersion());
            }
        } else {
            // Store names without a branch of their own reach here. processon raises an
            // IllegalStateException, which readCloudFile records as a throwable. Any other name is
            // downloaded through the generic ApiRequest.
            clearFile(size, cache);
            if ("processon".equalsIgnoreCase(downloadInfo.store)) {
                throw new IllegalStateException("unknown storage type : "
                        + reportStoreType + " , real store : " + downloadInfo.real_store);
            } else {
                new ApiRequest(getYunQing().getModuleName()).download(
                        downloadInfo.url, cache, downloadInfo.store, downloadInfo.store,
                        listener, taskid, isV7CloudVersion());
            }
            // This path takes the expected MD5 from the downloaded cache itself.
            sha1 = false;
            hash = FileUtil.getFileMD5(cache);
        }
        // Verification comes before the move, so a failed hash deletes the cache and never
        // replaces file. Either failure marks stage 3, which readCloudFileImp keeps.
        try {
            verifyFile(taskid, hash, cache, sha1, reportStoreType, realStoreType);
            copyFile(cache, file);
        } catch (YunException e) {
            stage.setExceptionStage(3, e);
            throw e;
        }
    }

    /**
     * Fetches a company app file by appid and namespace, always through Ks3Api, into a ".tmp"
     * cache beside file. SHA-1 is checked when present and MD5 otherwise. With no hashes object,
     * or with both hashes empty, the cache is moved without any check. No events or proxy retries
     * happen here; exceptions propagate as thrown.
     */
    public void readAppFile(String appid, String namespace, String fileid,
                            File file, ProgressListener listener, String qingServer) throws YunException {
        CFileDownloadInfo downloadInfo = getYunQing().getCompanyFileAPi()
                .requestFileDownload(appid, namespace, fileid, qingServer);
        String localFileName = file.getName() + ".tmp";
        File cache = new File(file.getParent(), localFileName);
        new Ks3Api(getYunQing().getModuleName()).download(downloadInfo.url, cache, "ks3",
                listener, qingServer);
        CHashes hashes = downloadInfo.hashes;
        if (hashes != null) {
            if (!TextUtil.isEmpty(hashes.sha1)) {
                verifyFile(null, hashes.sha1, cache, true, "", false);
            } else if (!TextUtil.isEmpty(hashes.md5)) {
                verifyFile(null, hashes.md5, cache, false, "", false);
            }
        }
        copyFile(cache, file);
    }

    /**
     * Same flow as readAppFile, except that the company download is requested with the session
     * instead of an appid.
     */
    public void readVolumeFile(Session session, String namespace, String fileid,
                               File file, ProgressListener listener, String qingServer) throws YunException {
        CFileDownloadInfo downloadInfo = getYunQing().getCompanyFileAPi()
                .requestFileDownload(session, namespace, fileid, qingServer);
        String localFileName = file.getName() + ".tmp";
        File cache = new File(file.getParent(), localFileName);
        new Ks3Api(getYunQing().getModuleName()).download(downloadInfo.url, cache, "ks3", listener, qingServer);
        CHashes hashes = downloadInfo.hashes;
        if (hashes != null) {
            if (!TextUtil.isEmpty(hashes.sha1)) {
                verifyFile(null, hashes.sha1, cache, true, "", false);
            } else if (!TextUtil.isEmpty(hashes.md5)) {
                verifyFile(null, hashes.md5, cache, false, "", false);
            }
        }
        copyFile(cache, file);
    }

    /**
     * One attempt for a history version: fetch its info, then run downloadFile with a null task
     * id, size 0 and a throwaway RetryStage. As a result, no stage or CDN count from this attempt
     * reaches readHistoryFile's events.
     */
    public void readHistoryFileImp(Session session, String deviceDesc, String deviceKey, String fileId, File file,
                                   ProgressListener listener) throws YunException {
        UnivDownloadInfo fileUrl = getUnivDownloadHistoryFile(session, deviceDesc, deviceKey, fileId, file);
        downloadFile(null, fileUrl, 0, file, new RetryStage(), listener);
    }

    /**
     * Convenience form that passes null for both device fields.
     */
    public void readHistoryFile(Session session, String fileId, File file, ProgressListener listener)
            throws YunException {
        readHistoryFile(session, null, null, fileId, file, listener);
    }

    /**
     * Same retry and event flow as readCloudFile for a FileInfo, except that no download result
     * events are recorded and listener is passed directly instead of through a DownloadOffset.
     */
    public void readHistoryFile(Session session, String deviceDesc, String deviceKey,
                                String fileId, File file, ProgressListener listener) throws YunException {
        try {
            readHistoryFileImp(session, deviceDesc, deviceKey, fileId, file, listener);
            YunEventRecord.readFileSuccess(file);
        } catch (YunException e) {
            if (!e.needRetry() || !Util.supportProxy() || !readHistoryFileUseProxy(session,
                    deviceDesc, deviceKey, fileId, file, listener)) {
                YunEventRecord.readFileFail(file, e);
                throw e;
            }
            YunEventRecord.readFileSuccess(file);
        } catch (Throwable e) {
            YunEventRecord.readerWriterThrowable("readHistoryFile", e);
            throw Util.convertThrow(e);
        }
    }

    /**
     * Mirrors readCloudFileUseProxy for history versions. It makes one try per resolved address,
     * clears the proxy in the finally, and stops at the first success or the first non-retryable
     * failure.
     */
    public boolean readHistoryFileUseProxy(Session session, String deviceDesc, String deviceKey,
                                           String fileId, File file, ProgressListener listener) {
        List<String> ipList = HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6);
        for (String ip : ipList) {
            Util.setProxy(ip);
            try {
                readHistoryFileImp(session, deviceDesc, deviceKey, fileId, file, listener);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, ip);
                return true;
            } catch (YunException e) {
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, ip, e);
                if (e.needRetry()) {
                    continue;
                }
                return false;
            } finally {
                Util.cleanProxy();
            }
        }
        return false;
    }

    /**
     * Downloads the user resource into file with the same proxy fallback. It records no events,
     * and throwables other than YunException pass through unconverted.
     */
    public void readUserResource(Session session, String deviceDesc, String deviceKey, File file,
                                 ProgressListener listener) throws YunException {
        try {
            readUserResourceImp(session, deviceDesc, deviceKey, file, listener);
        } catch (YunException e) {
            if (!e.needRetry() || !Util.supportProxy() || !readUserResourceUseProxy(session,
                    deviceDesc, deviceKey, file, listener)) {
                throw e;
            }
        }
    }

    /**
     * Same per-address loop as the other proxy helpers, running readUserResourceImp under each
     * proxy.
     */
    public boolean readUserResourceUseProxy(Session session, String deviceDesc, String deviceKey,
                                            File file, ProgressListener listener) throws YunException {
        List<String> ipList = HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6);
        for (String ip : ipList) {
            Util.setProxy(ip);
            try {
                readUserResourceImp(session, deviceDesc, deviceKey, file, listener);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, ip);
                return true;
            } catch (YunException e) {
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, ip, e);
                if (e.needRetry()) {
                    continue;
                }
                return false;
            } finally {
                Util.cleanProxy();
            }
        }
        return false;
    }

    /**
     * One attempt: request the resource info, then run downloadFile with size 0 and a fresh
     * RetryStage.
     */
    public void readUserResourceImp(Session session, String deviceDesc, String deviceKey,
                                    File file, ProgressListener listener) throws YunException {
        UnivDownloadInfo fileUrl = getUnivDownloadResourceFile(session, deviceDesc, deviceKey, file);
        downloadFile(null, fileUrl, 0, file, new RetryStage(), listener);
    }

    /**
     * Streams a cloud file into outputStream with no cache and no events. counted wraps the
     * caller's stream so that the catch can tell whether the failed attempt wrote anything.
     */
    public void readCloudFile(Session session, String fileId, OutputStream outputStream, ProgressListener listener)
            throws YunException {
        ProgressListener.DownloadOffset offset = (listener != null)
                ? new ProgressListener.DownloadOffset(listener)
                : null;
        // A proxy attempt streams the whole file again, so it runs only while outputStream holds
        // nothing of a failed attempt.
        CountingOutputStream counted = new CountingOutputStream(outputStream);
        try {
            readCloudFileImp(session, fileId, counted, offset);
        } catch (YunException e) {
            // Example: a retryable failure after 0 written bytes may go on to the proxies, while
            // the same failure after 1 byte is rethrown at once.
            if (!e.needRetry() || counted.getCount() > 0 || !Util.supportProxy() || !readCloudFileUseProxy(session, fileId, outputStream, offset)) {
                throw e;
            }
        } catch (Throwable e) {
            throw Util.convertThrow(e);
        }
    }

    /**
     * Each try wraps outputStream in a fresh counter, so the loop moves to the next address only
     * when that try wrote nothing. A partial write returns false, and the caller then rethrows the
     * original error.
     */
    public boolean readCloudFileUseProxy(Session session, String fileId, OutputStream outputStream,
                                         ProgressListener listener) {
        List<String> ipList = HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6);
        for (String ip : ipList) {
            Util.setProxy(ip);
            CountingOutputStream counted = new CountingOutputStream(outputStream);
            try {
                readCloudFileImp(session, fileId, counted, listener);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, ip);
                return true;
            } catch (YunException e) {
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, ip, e);
                if (e.needRetry() && counted.getCount() == 0) {
                    continue;
                }
                return false;
            } finally {
                Util.cleanProxy();
            }
        }
        return false;
    }

    /**
     * Fetches the download info without events, then streams it through the OutputStream form of
     * downloadFile.
     */
    private void readCloudFileImp(Session session, String fileId, OutputStream outputStream,
                                  ProgressListener listener) throws YunException {
        UnivDownloadInfo fileUrl = getUnivDownloadFile(session, fileId);
        downloadFile(fileUrl, outputStream, listener);
    }

    public void readHistoryFile(Session session, String fileId, OutputStream outputStream, ProgressListener listener)
            throws YunException {
        // As in readCloudFile, no proxy attempt follows bytes already written to outputStream.
        CountingOutputStream counted = new CountingOutputStream(outputStream);
        try {
            readHistoryFileImp(session, fileId, counted, listener);
        } catch (YunException e) {
            if (!e.needRetry() || counted.getCount() > 0 || !Util.supportProxy() || !readHistoryFileUseProxy(session, fileId, outputStream, listener)) {
                throw e;
            }
        } catch (Throwable e) {
            // Only non-Yun throwables are recorded here; a rethrown YunException passes with no
            // event.
            YunEventRecord.readerWriterThrowable("readHistoryFile", e);
            throw Util.convertThrow(e);
        }
    }

    /**
     * Mirrors the stream form of readCloudFileUseProxy for history versions, with the same
     * zero-bytes-written condition for moving on.
     */
    public boolean readHistoryFileUseProxy(Session session, String fileId, OutputStream outputStream,
                                           ProgressListener listener) {
        List<String> ipList = HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6);
        for (String ip : ipList) {
            Util.setProxy(ip);
            CountingOutputStream counted = new CountingOutputStream(outputStream);
            try {
                readHistoryFileImp(session, fileId, counted, listener);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, ip);
                return true;
            } catch (YunException e) {
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, ip, e);
                if (e.needRetry() && counted.getCount() == 0) {
                    continue;
                }
                return false;
            } finally {
                Util.cleanProxy();
            }
        }
        return false;
    }

    /**
     * Fetches the history info without events, then streams it through the OutputStream form of
     * downloadFile.
     */
    public void readHistoryFileImp(Session session, String fileId, OutputStream outputStream,
                                   ProgressListener listener) throws YunException {
        UnivDownloadInfo fileUrl = getUnivDownloadHistoryFile(session, fileId);
        downloadFile(fileUrl, outputStream, listener);
    }

    /**
     * Event-free form of the other getUnivDownloadFile; forcePublic still follows kitType() == 1.
     */
    private UnivDownloadInfo getUnivDownloadFile(Session session, String fileId) throws YunException {
        String storeType = downloadStoreType(YunConfig.instance().getQingServer());
        int kitType = YunConfig.instance().kitType();
        boolean forcePublic = (kitType == 1);
        long currentTimeMillis = System.currentTimeMillis();
        return getYunQing().getFileApi()
                .requestUnivDownloadFile(session, forcePublic, storeType, fileId);
    }

    /**
     * History lookup for the stream path. Unlike getUnivDownloadHistoryFile, it always passes
     * forcePublic true, whatever kitType() returns.
     */
    private UnivDownloadInfo getUnivDownloadHistoryFile(Session session, String fileId) throws YunException {
        String storeType = downloadStoreType(YunConfig.instance().getQingServer());
        long currentTimeMillis = System.currentTimeMillis();
        return getYunQing().getFileApi()
                .requestUnivDownloadHistoryFile(session, true, storeType, fileId);
    }

    /**
     * Streams straight into outputStream. Each client returns the hash of what it wrote, and that
     * hash is compared with info.sha1, ignoring case. Only qcos on real_store, ks3 and qn are
     * handled, and any other store throws IllegalStateException before anything is written. There
     * is no cache, so a mismatch is raised after the bytes are already in outputStream.
     */
    private void downloadFile(UnivDownloadInfo downloadInfo, OutputStream outputStream, ProgressListener listener)
            throws YunException {
        String reportStoreType = downloadInfo.store;
        CHashes hashes = null;
        if ("qcos".equalsIgnoreCase(downloadInfo.real_store)) {
            TencentDownloadInfo info = downloadInfo.getTencentDownloadInfo();
            hashes = new CHashes(null, info.sha1);
            String hash = new TencentApi(getYunQing().getModuleName()).download(
                    info.url, hashes, outputStream, "qcos", listener, null);
            if (!hashes.sha1.equalsIgnoreCase(hash)) {
                Preconditions.throwRuntimeMessage("file verify code mismatch after download file!");
            }
        } else if ("ks3".equalsIgnoreCase(downloadInfo.store)) {
            KS3DownloadInfo info = downloadInfo.getKS3DownloadInfo();
            hashes = new CHashes(null, info.sha1);
            Random random = new Random();
            int flag = random.nextInt(100);
            boolean staticCdn = flag < 100;
            if (!TextUtil.isEmpty(info.staticUrl) && staticCdn) {
                // This counter sees only the static attempt's bytes, which decides whether the
                // regular url may still run.
                CountingOutputStream staticOutput = new CountingOutputStream(outputStream);
                try {
                    String hash = new Ks3Api(getYunQing().getModuleName()).download(
                            info.staticUrl, hashes, staticOutput, "ks3_2", listener, null);
                    if (!hashes.sha1.equalsIgnoreCase(hash)) {
                        // This mismatch is a plain RuntimeException rather than a YunException, so
                        // it escapes the catch below and never falls back to the regular url.
                        throw new RuntimeException("file verify code mismatch after download file!");
                    }
                } catch (YunException e) {
                    // The regular url sends the whole file, so it is tried only while the static
                    // attempt has written nothing to outputStream.
                    if (e.needRetry() && staticOutput.getCount() == 0) {
                        String hash = new Ks3Api(getYunQing().getModuleName()).download(
                                info.url, hashes, outputStream, "ks3", listener, null);
                        if (!hashes.sha1.equalsIgnoreCase(hash)) {
                            Preconditions.throwRuntimeMessage("file verify code mismatch after download file!");
                        }
                    } else {
                        throw e;
                    }
                }
            } else {
                String hash = new Ks3Api(getYunQing().getModuleName()).download(
                        info.url, hashes, outputStream, "ks3", listener, null);
                if (!hashes.sha1.equalsIgnoreCase(hash)) {
                    Preconditions.throwRuntimeMessage("file verify code mismatch after download file!");
                }
            }
        } else if ("qn".equalsIgnoreCase(downloadInfo.store)) {
            QiNiuDownloadInfo info = downloadInfo.getQiNiuDownloadInfo();
            hashes = new CHashes(null, info.sha1);
            String hash = new QiNiuApi(getYunQing().getModuleName()).download(
                    info.url, hashes, outputStream, "qn", listener, null);
            if (!hashes.sha1.equalsIgnoreCase(hash)) {
                Preconditions.throwRuntimeMessage("file verify code mismatch after download file!");
            }
        } else {
            throw new IllegalStateException("unknown storage type : "
                    + reportStoreType + " , real store : " + downloadInfo.real_store);
        }
    }

    /**
     * The hash returned by the download is checked against sha1 first, when sha1 is non-empty. md5
     * is checked only when sha1 is empty.
     */
    public void readAppFile(String appid, String namespace, String file_path,
                            OutputStream outputStream, ProgressListener listener, String qingServer) throws YunException {
        // Requests the app file and streams it through Ks3Api, which also receives
        // downloadInfo.hashes.
        CFileDownloadInfo downloadInfo = getYunQing().getCompanyFileAPi().requestFileDownload(appid,
                namespace, file_path, qingServer);

        String hash = new Ks3Api(getYunQing().getModuleName()).download(downloadInfo.url, downloadInfo.hashes,
                outputStream, "ks3", listener, qingServer);
        CHashes hashes = downloadInfo.hashes;
        // With no hashes object, the returned hash is not checked at all.
        if (hashes != null) {
            if (!TextUtil.isEmpty(hashes.sha1) && !hashes.sha1.equalsIgnoreCase(hash)) {
                Preconditions.throwRuntimeMessage("file verify code mismatch after download file!");
                return;
            }
            if (TextUtil.isEmpty(hashes.sha1) && !TextUtil.isEmpty(hashes.md5) && !hashes.md5.equalsIgnoreCase(hash)) {
                Preconditions.throwRuntimeMessage("file verify code mismatch after download file!");
            }
        }
    }

    /**
     * Session-based form of the stream readAppFile, with the same sha1-first, then md5 check on
     * the hash the download returns.
     */
    public void readVolumeFile(Session session, String namespace, String file_path,
                               OutputStream outputStream, ProgressListener listener, String qingServer)
            throws YunException {
        CFileDownloadInfo downloadInfo = getYunQing().getCompanyFileAPi().requestFileDownload(session,
                namespace, file_path, qingServer);

        String hash = new Ks3Api(getYunQing().getModuleName()).download(downloadInfo.url, downloadInfo.hashes,
                outputStream, "ks3", listener, qingServer);
        CHashes hashes = downloadInfo.hashes;
        if (hashes != null) {
            if (!TextUtil.isEmpty(hashes.sha1) && !hashes.sha1.equalsIgnoreCase(hash)) {
                Preconditions.throwRuntimeMessage("file verify code mismatch after download file!");
                return;
            }
            if (TextUtil.isEmpty(hashes.sha1) && !TextUtil.isEmpty(hashes.md5) && !hashes.md5.equalsIgnoreCase(hash)) {
                Preconditions.throwRuntimeMessage("file verify code mismatch after download file!");
            }
        }
    }

    /**
     * BaseReader's download entry routes to readCloudFile, so it gets event recording and the
     * proxy retry.
     */
    @Override
    public void downloadCloudFile(Session session, FileInfo fInfo, File file, ProgressListener callback)
            throws YunException {
        readCloudFile(session, fInfo, file, callback);
    }
}
