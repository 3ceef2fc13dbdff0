/*
 * Uploads a local file to cloud storage, either as a cloud document placed under a parent or as a
 * roaming document keyed by a file id, and commits it so the server returns a FileInfo. The public
 * write methods call the store-loop overloads, which try each store preference from
 * getSupportStores in order. Each attempt asks the server for an upload grant. It then either
 * commits at once, when the server already holds the content on a ks3-type store, or uploads
 * through the matching store client and commits what that client returns. When a direct write
 * fails with a retryable error, the write methods repeat the whole store loop through each
 * resolved proxy host, setting and clearing the proxy held by Util around every try. Grant
 * requests, commits and whole writes record success and failure events.
 */
package cn.norvavio.yunkit;

import cn.norvavio.yunkit.api.qing.QingFileApi;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunCancelException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.ALiOSSUploadAuthInfo;
import cn.norvavio.yunkit.model.qing.BlockInfos;
import cn.norvavio.yunkit.model.qing.FileInfo;
import cn.norvavio.yunkit.model.qing.HWOBSUploadAuthInfo;
import cn.norvavio.yunkit.model.qing.KPUploadBlocksInfo;
import cn.norvavio.yunkit.model.qing.KS3UploadAuthInfo;
import cn.norvavio.yunkit.model.qing.S3UploadAuthInfo;
import cn.norvavio.yunkit.model.qing.TencentUploadAuthInfo;
import cn.norvavio.yunkit.model.qing.UnivUploadAuthInfo;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.store.HWOBSUpload;
import cn.norvavio.yunkit.model.store.Ks3Upload;
import cn.norvavio.yunkit.model.store.QiNiu.QiNiuUploadInfo;
import cn.norvavio.yunkit.model.store.QiNiu.QiNiuUploadResult;
import cn.norvavio.yunkit.model.store.uploadInfo.ALiOSSUpload;
import cn.norvavio.yunkit.store.ALiApi;
import cn.norvavio.yunkit.store.HWApi;
import cn.norvavio.yunkit.store.KPApi;
import cn.norvavio.yunkit.store.Ks3Api;
import cn.norvavio.yunkit.store.QiNiuApi;
import cn.norvavio.yunkit.store.S3Api;
import cn.norvavio.yunkit.store.TencentApi;
import cn.norvavio.yunkit.util.FileUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.HttpDnsResolver;
import unnamed.CancelUtil;
import unnamed.UploadCancelHandle;
import unnamed.CoroutineErrors;

/**
 * Keeps one YunQing per instance and no other per-instance state. Proxy settings are changed only
 * through static Util calls.
 */
public class YunRecoverFileWriter {

    /**
     * Lowercase server result codes treated as final: the store loop rethrows on them instead of
     * trying the next store. Incoming codes are lowercased before lookup, so 'SpaceFull' matches
     * 'spacefull'.
     */
    private static List<String> unSupportRetryResults = new ArrayList<>();

    static {
        unSupportRetryResults.add("filesizelimit");
        unSupportRetryResults.add("spacenotenough");
        unSupportRetryResults.add("foldernotexists");
        unSupportRetryResults.add("groupnotexists");
        unSupportRetryResults.add("notgroupmember");
        unSupportRetryResults.add("groupdeny");
        unSupportRetryResults.add("spacefull");
    }

    /**
     * Created once in the constructor and reused by every call. It supplies the recover API for
     * grant requests and block commits, the file API for obs and oss cloud commits, and the module
     * name given to several store clients.
     */
    private YunQing yunQing;

    public YunRecoverFileWriter() {
        yunQing = new YunQing();
    }

    /**
     * Returns the store preferences to try, in order; each entry's position later becomes the
     * attempt index in event records. Oversea builds get one combined entry and other builds get
     * three, so the list is never empty and the store loops run at least once.
     */
    private List<String> getSupportStores() {
        List<String> rev = new ArrayList<>();
        if (YunConfig.instance().isOverseaVersion()) {
            rev.add("s3_obs_oss");
            return rev;
        }
        rev.add("bigks3_ks3");
        rev.add("qn");
        rev.add("kp");
        return rev;
    }

    /**
     * Hashes the whole file twice, SHA-1 and MD5, before the request, so each grant costs two full
     * reads of the file. The reply names the chosen store in rev.store and may set exist when the
     * server already holds the content. A failed request is recorded with a null store, since none
     * was granted, and rethrown unchanged.
     */
    private UnivUploadAuthInfo getUnivUploadAuthInfo(Session session, String fileName, File f, String extra, String storeInfo,  int index) throws YunException {
        String sha1 = FileUtil.getFileSHA1(f);
        String md5 = FileUtil.getFileMD5(f);
        UnivUploadAuthInfo rev;
        long start = System.currentTimeMillis();
        try {
            rev = yunQing.getRecoverFileApi().requestUnivUpload(session, storeInfo, fileName, sha1, md5, f.length(), extra);
            YunEventRecord.uploadRequestSuccess(f, start, rev.store, Util.hasProxy(), index);
        } catch (YunException e) {
            YunEventRecord.uploadRequestFail(f, e, start, null, Util.hasProxy(), index);
            throw e;
        }
        return rev;
    }

    /**
     * A null result never counts as final, so a failure without a result code still lets the loop
     * move on to the next store.
     */
    private boolean isUnSupportRetryResult(String text) {
        if (text == null) {
            return false;
        }
        return unSupportRetryResults.contains(text.toLowerCase());
    }

    /**
     * True means stop falling back: the error is a cancel exception, the handle reports
     * cancellation, or the result code is one of the final codes. Example: a network failure with
     * no result and no cancellation returns false, so the next store is tried.
     */
    private boolean unSupportCdnRetry(YunException exception, UploadCancelHandle callback2) {
        if (exception instanceof YunCancelException) return true;
        return !CancelUtil.isNotCancelled(callback2) || isUnSupportRetryResult(exception.getResult());
    }

    /**
     * Commits an uploaded file as a cloud document through the recover API and records the
     * outcome, with the roaming flag off and is_rapid marking commits that skipped the upload. The
     * event index is fixed at 0 whatever store attempt produced the upload, and the exception is
     * rethrown after it is recorded.
     */
    public FileInfo commitBlockCloudFile(Session session, String groupId, String parent, String groupPath, String name, String path, long size, String newFileName, String store, String stoid, String fileMeta,
                                         String objectKey, boolean is_rapid, File f, String... etags) throws YunException {
        FileInfo rev;
        long start = System.currentTimeMillis();
        try {
            rev = yunQing.getRecoverFileApi().commitUnivBlockFile(session, parent, groupPath, name, path, size, newFileName, store, stoid,
                    fileMeta, objectKey, groupId, true, etags);
            YunEventRecord.uploadCommitSuccess(store, false, is_rapid, rev.fileid, f, start, Util.hasProxy(), 0);
        } catch (YunException e) {
            YunEventRecord.uploadCommitFail(store, e, false, is_rapid, "", f, start, Util.hasProxy(), 0);
            throw e;
        }

        return rev;
    }

    /**
     * Roaming counterpart of commitBlockCloudFile. The commit goes through the roaming update
     * call, and both success and failure events carry fileId with the roaming flag set.
     */
    public FileInfo commitBlockRoamingFile(Session session, String fileId, String path, String name, long size, String newFileName, String store, String stoid, String fileMeta, String objectKey,
                                           boolean is_rapid, File f, String... etags) throws YunException {
        FileInfo rev;
        long start = System.currentTimeMillis();
        try {
            rev = yunQing.getRecoverFileApi().commitUpdateUnivBlockRoamingFile(session, fileId, path, name, size, newFileName, store, stoid, fileMeta, objectKey, true, etags);
            YunEventRecord.uploadCommitSuccess(store, true, is_rapid, fileId, f, start, Util.hasProxy(), 0);
        } catch (YunException e) {
            YunEventRecord.uploadCommitFail(store, e, true, is_rapid, fileId, f, start, Util.hasProxy(), 0);
            throw e;
        }
        return rev;
    }

    /**
     * 云文档保存到云端
     */
    public FileInfo uploadCloudFile(Session session, String groupId, String spaceId, String parent, String groupPath, String path, File f, ProgressListener listener, String storeInfo, UploadCancelHandle callback2, int index) throws YunException {
        // The branch below is chosen by the store the server names in its reply, not by storeInfo
        // itself, which only states the preference sent with the request.
        UnivUploadAuthInfo upload = getUnivUploadAuthInfo(session, groupPath, f, null, storeInfo, index);
        FileInfo rev;
        // Rapid path: when the server already holds the content on ks3 or bigks3, nothing is
        // uploaded and the commit uses the local SHA-1 as the new file name. The listener still
        // receives a 0 call and a full-size call, so progress ends at completion.
        if (upload.exist && ("ks3".equalsIgnoreCase(upload.store) || "bigks3".equalsIgnoreCase(upload.store))) {
            if (listener != null) listener.onProgress(0, f.length());
            KS3UploadAuthInfo uploadInfo = upload.getKS3UploadAuthInfo();
            rev = commitBlockCloudFile(session, groupId, spaceId, parent, groupPath, path, f.length(),
                    FileUtil.getFileSHA1(f), upload.store, null, null, uploadInfo.object_key, true, f, null);
            if (listener != null) listener.onProgress(f.length(), f.length());
        } else {
            // Each branch uploads with the matching client and commits the name, hash or tag that
            // client returns. The ks3, qcos, obs and oss clients receive the cancel handle; the
            // qn, kp, s3 and bigks3 uploads are not given it.
            if ("ks3".equalsIgnoreCase(upload.store)) {
                KS3UploadAuthInfo uploadInfo = upload.getKS3UploadAuthInfo();
                Ks3Upload ks3Upload = new Ks3Api(yunQing.getModuleName()).upload(uploadInfo, f, listener, callback2);
                rev = commitBlockCloudFile(session, groupId, spaceId, parent, groupPath, path, f.length(),  ks3Upload.getNewfilename(), "ks3", null, null, uploadInfo.object_key, false, f, null);
            } else if ("qcos".equalsIgnoreCase(upload.store)) {
                TencentUploadAuthInfo upload_info = upload.getTencentUploadAuthInfo();
                String newFileName = new TencentApi(yunQing.getModuleName()).upload(upload_info, f, listener, callback2);
                rev = commitBlockCloudFile(session, groupId, spaceId, parent, groupPath, path, f.length(), newFileName, "qcos", null, null, null, false, f, null);
            } else if ("qn".equalsIgnoreCase(upload.store)) {
                QiNiuUploadInfo qniuInfo = upload.getQiNiuUploadInfo();
                QiNiuUploadResult result = new QiNiuApi(yunQing.getModuleName()).upload(qniuInfo, f, listener);
                rev = commitBlockCloudFile(session, groupId, spaceId, parent, groupPath, path, f.length(), result.sha1, "qn", null, null, null, false, f, null);
            } else if ("kp".equalsIgnoreCase(upload.store)) {
                // Splits the file into blocks locally and asks the file API for block upload
                // targets. It then commits the etags returned by the upload together with the
                // stoid and file meta from that reply.
                BlockInfos kpInfo = BlockInfos.parseFile(f);
                KPUploadBlocksInfo upload_blocks_info = new QingFileApi().requestBlockedUploadFile(session, spaceId, parent, f.length(), groupPath, kpInfo);
                String[] etags = new KPApi().upload(upload_blocks_info, f, listener);
                rev = commitBlockCloudFile(session, groupId, spaceId, parent, groupPath, path, f.length(), kpInfo.getSha1(), "kp", upload_blocks_info.stoid, upload_blocks_info.file_meta, null, false, f, etags);
            } else if ("s3".equalsIgnoreCase(upload.store)) {
                S3UploadAuthInfo auth = upload.getS3UploadAuthInfo();
                String key = new S3Api().upload(auth, groupPath, f, listener);
                // The s3 commit goes through the file API directly, so it records its own events,
                // using the store attempt index instead of the fixed 0.
                long start = System.currentTimeMillis();
                try {
                    rev = new QingFileApi().commitFile(session, spaceId, parent, groupPath, f.length(), key, auth.key, path, "s3");
                    YunEventRecord.uploadCommitSuccess("s3", false, false, rev.fileid, f, start, Util.hasProxy(), index);
                } catch (YunException e) {
                    YunEventRecord.uploadCommitFail("s3", e, false, false, "", f, start, Util.hasProxy(), index);
                    throw e;
                }
            } else if ("bigks3".equalsIgnoreCase(upload.store)) {
                KS3UploadAuthInfo uploadInfo = upload.getKS3UploadAuthInfo();
                // Hashes locally and commits that SHA-1. The big-file upload is handed neither the
                // listener nor the cancel handle.
                String sha1 = FileUtil.getFileSHA1(f);
                new Ks3Api(yunQing.getModuleName()).uploadBigFile(session, uploadInfo, f, sha1, null);
                rev = commitBlockCloudFile(session, groupId, spaceId, parent, groupPath, path, f.length(), sha1, "bigks3", null, null, uploadInfo.object_key, false, f, null);
            } else if ("obs".equalsIgnoreCase(upload.store)) {
                HWOBSUploadAuthInfo uploadInfo = upload.getHWOBSUploadAuthInfo();
                HWOBSUpload hwobsUpload = new HWApi().upload(uploadInfo, f, listener, callback2);
                // The obs and oss commits record no commit events here, unlike the other stores.
                rev = yunQing.getFileApi().commitFile(session, spaceId, parent, groupPath, f.length(), hwobsUpload.getTag(), uploadInfo.getObjectKey(), path, "obs");
            } else if ("oss".equalsIgnoreCase(upload.store)) {
                ALiOSSUploadAuthInfo uploadInfo = upload.getALiOSSUploadAuthInfo();
                ALiOSSUpload info = new ALiApi().upload(uploadInfo, f, listener, callback2);
                rev = yunQing.getFileApi().commitFile(session, spaceId, parent, groupPath, f.length(), info.getTag(), uploadInfo.getObjectKey(), path, "oss");
            } else {
                // An unrecognised store produces a null result, so if report returns, callers get
                // null rather than an exception.
                rev = null;
                CoroutineErrors.report("unknown storage type!");
            }
        }

        return rev;
    }

    /**
     * 漫游文档保存到云端
     */
    public FileInfo uploadRoamingFile(Session session, String groupId, String spaceId, String fileId, String path, String name, File f, ProgressListener listener, String targetStore, UploadCancelHandle callback2, int index) throws YunException {
        // Follows the same flow as uploadCloudFile, but fileId takes the place of the name in the
        // grant request and in the s3 upload.
        UnivUploadAuthInfo upload = getUnivUploadAuthInfo(session, fileId, f, null, targetStore, index);
        FileInfo rev;
        // As in the cloud flow, an existing ks3 or bigks3 object is committed without uploading,
        // with the same 0 and full progress calls.
        if (upload.exist && ("ks3".equalsIgnoreCase(upload.store) || "bigks3".equalsIgnoreCase(upload.store))) {
            if (listener != null) listener.onProgress(0, f.length());
            KS3UploadAuthInfo uploadInfo = upload.getKS3UploadAuthInfo();
            rev = commitBlockRoamingFile(session, path, fileId, name, f.length(), FileUtil.getFileSHA1(f), upload.store, null, null, uploadInfo.object_key, true, f, null);
            if (listener != null) listener.onProgress(f.length(), f.length());
        } else {
            if ("ks3".equalsIgnoreCase(upload.store)) {
                KS3UploadAuthInfo uploadInfo = upload.getKS3UploadAuthInfo();
                Ks3Upload ks3Upload = new Ks3Api(yunQing.getModuleName()).upload(uploadInfo, f, listener, callback2);
                rev = commitBlockRoamingFile(session, path, fileId, name, f.length(), ks3Upload.getNewfilename(), "ks3", null, null, uploadInfo.object_key, false, f, null);
            } else if ("qcos".equalsIgnoreCase(upload.store)) {
                TencentUploadAuthInfo upload_info = upload.getTencentUploadAuthInfo();
                String newFileName = new TencentApi(yunQing.getModuleName()).upload(upload_info, f, listener, callback2);
                rev = commitBlockRoamingFile(session, path, fileId, name, f.length(), newFileName, "qcos", null, null, null, false, f, null);
            } else if ("qn".equalsIgnoreCase(upload.store)) {
                QiNiuUploadInfo qniuInfo = upload.getQiNiuUploadInfo();
                QiNiuUploadResult result = new QiNiuApi(yunQing.getModuleName()).upload(qniuInfo, f, listener);
                rev = commitBlockRoamingFile(session, path, fileId, name, f.length(), result.sha1, "qn", null, null, null, false, f, null);
            } else if ("kp".equalsIgnoreCase(upload.store)) {
                BlockInfos kpInfo = BlockInfos.parseFile(f);
                KPUploadBlocksInfo upload_blocks_info = new QingFileApi().requestBlockedUploadFile(session, groupId, spaceId, f.length(), fileId, kpInfo);
                String[] etags = new KPApi().upload(upload_blocks_info, f, listener);
                rev = commitBlockRoamingFile(session, path, fileId, name, f.length(), kpInfo.getSha1(), "kp", upload_blocks_info.stoid, upload_blocks_info.file_meta, null, false, f, etags);
            } else if ("s3".equalsIgnoreCase(upload.store)) {
                S3UploadAuthInfo auth = upload.getS3UploadAuthInfo();
                String key = new S3Api().upload(auth, fileId, f, listener);
                long start = System.currentTimeMillis();
                try {
                    rev = new QingFileApi().commitRoamingFile(session, path, fileId, f.length(), key, auth.key, name, "s3");
                    // Roaming s3 events pass path where the other roaming commits pass fileId,
                    // matching the id value given to commitRoamingFile.
                    YunEventRecord.uploadCommitSuccess("s3", true, false, path, f, start, Util.hasProxy(), index);
                } catch (YunException e) {
                    YunEventRecord.uploadCommitFail("s3", e, true, false, path, f, start, Util.hasProxy(), index);
                    throw e;
                }
            } else if ("bigks3".equalsIgnoreCase(upload.store)) {
                KS3UploadAuthInfo uploadInfo = upload.getKS3UploadAuthInfo();
                String sha1 = FileUtil.getFileSHA1(f);
                new Ks3Api(yunQing.getModuleName()).uploadBigFile(session, uploadInfo, f, sha1, null);
                rev = commitBlockRoamingFile(session, path, fileId, name, f.length(), sha1, "bigks3", null, null, uploadInfo.object_key, false, f, null);
            } else if ("obs".equalsIgnoreCase(upload.store)) {
                HWOBSUploadAuthInfo uploadInfo = upload.getHWOBSUploadAuthInfo();
                HWOBSUpload hwobsUpload = new HWApi().upload(uploadInfo, f, listener, callback2);
                rev = new QingFileApi().commitRoamingFile(session, path, fileId, f.length(), hwobsUpload.getTag(), uploadInfo.getObjectKey(), name, "obs");
            } else if ("oss".equalsIgnoreCase(upload.store)) {
                ALiOSSUploadAuthInfo uploadInfo = upload.getALiOSSUploadAuthInfo();
                ALiOSSUpload info = new ALiApi().upload(uploadInfo, f, listener, callback2);
                rev = new QingFileApi().commitRoamingFile(session, path, fileId, f.length(), info.getTag(), uploadInfo.getObjectKey(), name, "oss");
            } else {
                rev = null;
                CoroutineErrors.report("unknown storage type!");
            }
        }

        return rev;
    }

    /**
     * Resolves to the store-loop overload, because the cancel handle comes before the listener.
     * Proxy retry runs only for a retryable error when proxies are supported and the caller has
     * not cancelled. If every proxy fails or none is found, the original direct error is recorded
     * and rethrown, not the proxy errors.
     */
    public FileInfo writeCloudFile(Session session, String groupId, String spaceId, String parent, String path, String groupPath, File f, UploadCancelHandle callback2, ProgressListener listener) throws YunException {
        try {
            FileInfo rev = uploadCloudFile(session, groupId, spaceId, parent, path, groupPath, f, callback2, listener);
            YunEventRecord.writeFileSuccess(f);
            return rev;
        } catch (YunException e) {
            if (e.needRetry() && Util.supportProxy() && CancelUtil.isNotCancelled(callback2)) {
                FileInfo rev = writeCloudFileUseProxy(session, groupId, spaceId, parent, path, groupPath, f, callback2, listener);
                if (rev != null) {
                    YunEventRecord.writeFileSuccess(f);
                    return rev;
                }
            }
            YunEventRecord.writeFileFail(f, e);
            throw e;
        } catch (Throwable t) {
            YunEventRecord.readerWriterThrowable("writeCloudFile", t);
            throw Util.convertThrow(t);
        }
    }

    /**
     * Tries each host returned by the lookup for the proxy domain and runs the full store loop
     * through it. The proxy is set before each try and cleared in finally, so no attempt leaves it
     * set, not even a successful one. A non-retryable error ends the search early, and null means
     * no proxy attempt succeeded. Errors other than YunException are not caught; they propagate
     * after the proxy is cleared.
     */
    public FileInfo writeCloudFileUseProxy(Session session, String groupId, String spaceId, String parent, String path, String groupPath, File f, UploadCancelHandle callback2, ProgressListener listener) {
        for (String proxy : HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6)) {
            Util.setProxy(proxy);
            try {
                FileInfo rev = uploadCloudFile(session, groupId, spaceId, parent, path, groupPath, f, callback2, listener);
                // Reports the outcome for each host back to the resolver, success here and failure
                // in the catch.
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, proxy);
                return rev;
            } catch (YunException e) {
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, proxy, e);
                if (!e.needRetry()) {
                    break;
                }
            } finally {
                Util.cleanProxy();
            }
        }
        return null;
    }

    /**
     * Roaming twin of writeCloudFile, with the same retry conditions and event rules.
     */
    public FileInfo writeRoamingFile(Session session, String groupId, String spaceId, String fileId, String path, String name, File f, UploadCancelHandle callback2, ProgressListener listener) throws YunException {
        try {
            FileInfo rev = uploadRoamingFile(session, groupId, spaceId, fileId, path, name, f, callback2, listener);
            YunEventRecord.writeFileSuccess(f);
            return rev;
        } catch (YunException e) {
            if (e.needRetry() && Util.supportProxy() && CancelUtil.isNotCancelled(callback2)) {
                FileInfo rev = writeRoamingFileUseProxy(session, groupId, spaceId, fileId, path, name, f, callback2, listener);
                if (rev != null) {
                    YunEventRecord.writeFileSuccess(f);
                    return rev;
                }
            }
            YunEventRecord.writeFileFail(f, e);
            throw e;
        } catch (Throwable t) {
            YunEventRecord.readerWriterThrowable("writeRoamingFile", t);
            throw Util.convertThrow(t);
        }
    }

    /**
     * Runs the same host loop as writeCloudFileUseProxy, for roaming documents.
     */
    public FileInfo writeRoamingFileUseProxy(Session session, String groupId, String spaceId, String fileId, String path, String name, File f, UploadCancelHandle callback2, ProgressListener listener) {
        for (String proxy : HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6)) {
            Util.setProxy(proxy);
            try {
                FileInfo rev = uploadRoamingFile(session, groupId, spaceId, fileId, path, name, f, callback2, listener);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, proxy);
                return rev;
            } catch (YunException e) {
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, proxy, e);
                if (!e.needRetry()) {
                    break;
                }
            } finally {
                Util.cleanProxy();
            }
        }
        return null;
    }

    /**
     * Tries each store preference in order and passes its position as the event index. Example on
     * a domestic build: if bigks3_ks3 fails with a network error, qn is tried; if qn then fails
     * with result 'SpaceNotEnough', that becomes 'spacenotenough' after lowercasing and is
     * rethrown without trying kp.
     */
    public FileInfo uploadRoamingFile(Session session, String groupId, String spaceId, String fileId, String path, String name, File f, UploadCancelHandle callback2, ProgressListener listener) throws YunException {
        List<String> stores = getSupportStores();
        int storeSize = stores.size();
        for (int i = 0; i < storeSize; ++i) {
            try {
                FileInfo rev = uploadRoamingFile(session, groupId, spaceId, fileId, path, name, f, listener, stores.get(i), callback2, i);
                return rev;
            } catch (YunException e) {
                // The last-entry check means the final store's error always propagates, whatever
                // its kind.
                if (i == storeSize - 1 || unSupportCdnRetry(e, callback2))  {
                    throw e;
                }
            }
        }
        CoroutineErrors.report("unknown storage type!");
        return null;
    }

    /**
     * Cloud counterpart of the roaming loop, with the same stop rules. A null result from an
     * unknown store type is returned at once, without trying further stores.
     */
    public FileInfo uploadCloudFile(Session session, String groupId, String spaceId, String parent, String groupPath, String path, File f, UploadCancelHandle callback2, ProgressListener listener) throws YunException {
        List<String> stores = getSupportStores();
        int storeSize = stores.size();
        for (int i = 0; i < storeSize; ++i) {
            try {
                FileInfo rev = uploadCloudFile(session, groupId, spaceId, parent, groupPath, path, f, listener, stores.get(i), callback2, i);
                return rev;
            } catch (YunException e) {
                if (i == storeSize - 1 || unSupportCdnRetry(e, callback2))  {
                    throw e;
                }
            }
        }
        CoroutineErrors.report("unknown storage type!");
        return null;
    }
}
