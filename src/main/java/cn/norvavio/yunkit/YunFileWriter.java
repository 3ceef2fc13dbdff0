/*
 * Uploads local files or streams to object storage and then registers each one with the file
 * service, for personal, roaming, device, knowledge-library, user-resource and company files. The
 * public write methods make a direct attempt first. If that attempt throws a retryable
 * YunException while proxy support is on and nothing is cancelled, they repeat the upload once per
 * proxy address from HttpDnsResolver. Every attempt runs a store loop over getSupportStores. Each
 * store-specific upload requests an auth record, branches on its store field to a storage client,
 * then commits the client's result through the matching API. Company files follow a separate
 * request, transfer and commit transaction.
 */
package cn.norvavio.yunkit;

import cn.norvavio.yunkit.api.company.CompanyFileAPi;
import cn.norvavio.yunkit.api.v3.QingV3Api;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunCancelException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.io.IYunFileWriter;
import cn.norvavio.yunkit.model.company.CFileInfo;
import cn.norvavio.yunkit.model.company.CHashes;
import cn.norvavio.yunkit.model.company.CUploadTransaction;
import cn.norvavio.yunkit.model.qing.ALiOSSUploadAuthInfo;
import cn.norvavio.yunkit.model.qing.BlockInfos;
import cn.norvavio.yunkit.model.qing.FileInfo;
import cn.norvavio.yunkit.model.qing.HWOBSUploadAuthInfo;
import cn.norvavio.yunkit.model.qing.KPUploadBlocksInfo;
import cn.norvavio.yunkit.model.qing.KS3UploadAuthInfo;
import cn.norvavio.yunkit.model.qing.ResourceInfo;
import cn.norvavio.yunkit.model.qing.S3UploadAuthInfo;
import cn.norvavio.yunkit.model.qing.TencentUploadAuthInfo;
import cn.norvavio.yunkit.model.qing.UnivUploadAuthInfo;
import cn.norvavio.yunkit.model.qing.WriteYunFileParam;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.store.HWOBSUpload;
import cn.norvavio.yunkit.model.store.Ks3Upload;
import cn.norvavio.yunkit.model.store.QiNiu.QiNiuUploadInfo;
import cn.norvavio.yunkit.model.store.QiNiu.QiNiuUploadResult;
import cn.norvavio.yunkit.model.store.uploadInfo.ALiOSSUpload;
import cn.norvavio.yunkit.model.v3.FileInfoV3;
import cn.norvavio.yunkit.store.ALiApi;
import cn.norvavio.yunkit.store.HWApi;
import cn.norvavio.yunkit.store.KPApi;
import cn.norvavio.yunkit.store.Ks3Api;
import cn.norvavio.yunkit.store.QiNiuApi;
import cn.norvavio.yunkit.store.S3Api;
import cn.norvavio.yunkit.store.TencentApi;
import cn.norvavio.yunkit.util.FileUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.CancelUtil;
import unnamed.CoroutineErrors;
import unnamed.HttpDnsResolver;
import unnamed.UploadCancelHandle;

/**
 * The only instance field is the YunQing. Storage clients such as Ks3Api, S3Api or KPApi are built
 * anew inside each upload branch, so no client object is carried from one upload to the next.
 */
public class YunFileWriter implements IYunFileWriter {
    /**
     * Result codes that make the store loops stop and rethrow instead of moving on to the next
     * store. isUnSupportRetryResult lowercases its input before the lookup, so any entry added
     * here must itself be lower case or it will never match.
     */
    public static final List<String> unSupportRetryResults;

    /**
     * Supplies the file, V3, V5, device, user-resource and company APIs used by almost every
     * request and commit here; the short commitKnowledgeFileV3 builds its own QingV3Api instead.
     * Also supplies the module name given to Ks3Api, TencentApi and QiNiuApi.
     */
    private YunQing yunQing;

    static {
        unSupportRetryResults = new ArrayList<>();
        unSupportRetryResults.add("filesizelimit");
        unSupportRetryResults.add("spacenotenough");
        unSupportRetryResults.add("foldernotexists");
        unSupportRetryResults.add("groupnotexists");
        unSupportRetryResults.add("notgroupmember");
        unSupportRetryResults.add("groupdeny");
        unSupportRetryResults.add("spacefull");
        unSupportRetryResults.add("emptyfile");
        unSupportRetryResults.add("permissiondenied");
    }

    /**
     * Creates a private YunQing; use the other constructor to share an existing one.
     */
    public YunFileWriter() {
        this(new YunQing());
    }

    /**
     * The YunQing is stored without a null check, so a null one throws NullPointerException at the
     * first API lookup during an upload.
     */
    public YunFileWriter(YunQing yunQing) {
        this.yunQing = yunQing;
    }

    /**
     * Builds a new list on every call, so callers may change it freely. Its size sets how many
     * attempts each store loop makes and is the starting factor of the proxy retry count: one
     * entry when kitType is 2, two otherwise. The strings themselves are handed to the
     * store-specific uploads, which forward them to requestUnivUpload in its device_id position
     * via getUnivUploadAuthInfo.
     */
    public static List<String> getSupportStores() {
        List<String> list = new ArrayList<>();
        // kitType 为 2 时只有 s3/obs/oss 一种存储组合
        if (YunConfig.instance().kitType() == 2) {
            list.add("s3_obs_oss");
        } else {
            list.add("bigks3_ks3");
            list.add("qn");
        }
        return list;
    }

    /**
     * Shorthand for the File overload with knowledgeSvr false. Every File upload calls it except
     * uploadKnowledgeFileV3, which passes its setLatestVersion flag in that position instead.
     */
    private UnivUploadAuthInfo getUnivUploadAuthInfo(Session session, String folder_id, String parent_id, String name, File file, String del_fileid, String device_id, int retry_count) throws YunException {
        return getUnivUploadAuthInfo(session, folder_id, parent_id, name, file, del_fileid, device_id, retry_count, false);

    }

    /**
     * Reads the whole file once for its SHA-1, so the request can send both hash and length. The
     * clock starts after hashing, so the logged request time covers only the server call. On
     * failure the event is logged with a null store and the same exception is rethrown, which lets
     * the store and proxy loops above inspect needRetry and the result code. retry_count is both
     * logged and forwarded to the server.
     */
    private UnivUploadAuthInfo getUnivUploadAuthInfo(Session session, String folder_id, String parent_id, String name, File file, String del_fileid, String device_id, int retry_count, boolean knowledgeSvr) throws YunException {

        String fileSHA1 = FileUtil.getFileSHA1(file);
        long startTime = System.currentTimeMillis();
        try {
//            API: 通用上传
            UnivUploadAuthInfo authInfo = yunQing.getFileApi().requestUnivUpload(session, device_id, folder_id, parent_id, name, fileSHA1, file.length(), del_fileid, true, retry_count, knowledgeSvr);
            // authInfo.store is the store the server chose for this attempt, and it is what the
            // callers branch on next.
            YunEventRecord.uploadRequestSuccess(file, startTime, authInfo.store,Util.hasProxy(),retry_count);
            return authInfo;
        } catch (YunException e) {
            YunEventRecord.uploadRequestFail(file, e, startTime, null, Util.hasProxy(),retry_count);
            throw e;
        }
    }

    /**
     * Stream form without the knowledge flag. Size and SHA-1 come from the caller, because hashing
     * a stream here would consume it.
     */
    private UnivUploadAuthInfo getUnivUploadAuthInfo(Session session, String folder_id, String parent_id, String name, long size, String sha1, String del_fileid, String device_id, int retry_count) throws YunException {
        return getUnivUploadAuthInfo(session, folder_id, parent_id, name, size, sha1, del_fileid, device_id, retry_count, false);
    }

    /**
     * Unlike the File form, this records no request success or failure events; callers only see
     * the exception.
     */
    private UnivUploadAuthInfo getUnivUploadAuthInfo(Session session, String folder_id, String parent_id, String name, long size, String sha1, String del_fileid, String device_id, int retry_count, boolean knowledgeSvr) throws YunException {
//            API: 通用上传
        return yunQing.getFileApi().requestUnivUpload(session, device_id, folder_id, parent_id, name, sha1, size, del_fileid, true, retry_count, knowledgeSvr);
    }

    // 结果码是否属于不可重试的上传结果
    public static boolean isUnSupportRetryResult(String result) {
        // A null result code never counts as non-retryable. Matching is exact after lowercasing:
        // "SpaceFull" becomes "spacefull" and returns true, while "spacefull " with a trailing
        // space returns false.
        if (result == null)
            return false;
        if (unSupportRetryResults.contains(result.toLowerCase())) {
            return true;
        }
        return false;
    }

    // 已取消或结果码不可重试时，不再换存储重试
    public static boolean unSupportCdnRetry(YunException ex, UploadCancelHandle cancel) {
        // Decides whether a store loop must rethrow instead of trying the next store. It is true
        // for a YunCancelException, for a cancel handle that CancelUtil reports as cancelled, or
        // for a result code listed in unSupportRetryResults. Because the first true operand ends
        // the test, a cancelled upload stops even when its result code would not match.
        return ex instanceof YunCancelException
                || !CancelUtil.isNotCancelled(cancel)
                || isUnSupportRetryResult(ex.getResult());
    }

    /**
     * Event-free roaming commit. The stream roaming upload uses it and passes fileid, name and
     * device_id into the folder_id, groupid and name positions.
     */
    public FileInfo commitBlockRoamingFile(final Session session, final String folder_id, final String groupid, final String name, final long size, final String sha1, final String store, final String stoid, final String file_meta, final String obj_id, final String... tag) throws YunException {
//        API:提交漫游分块
        return yunQing.getFileApi().commitUpdateUnivBlockRoamingFile(session, folder_id, groupid, name, size, sha1, store, stoid, file_meta, obj_id, tag);
    }

    /**
     * Event-recording roaming commit. On both success and failure it logs the roaming flag as
     * true, the is_commit flag and the folder_id value (uploadRoamingFile fills that with its
     * device_id). The retry count logged is always 0. The exception is rethrown unchanged so the
     * store loop can judge it.
     */
    public FileInfo commitBlockRoamingFile(final Session session, final String folder_id, final String groupid, final String name, final long size, final String sha1, final String store, final String stoid, final String file_meta, final String obj_id, final boolean is_commit, final File file, final String... tag) throws YunException {
//        API:提交漫游分块
        long startTime = System.currentTimeMillis();
        try {
            FileInfo fileInfo = yunQing.getFileApi().commitUpdateUnivBlockRoamingFile(session, folder_id, groupid, name, size, sha1, store, stoid, file_meta, obj_id, tag);
            YunEventRecord.uploadCommitSuccess(store, true, is_commit, folder_id, file, startTime,Util.hasProxy(),0);
            return fileInfo;
        } catch (YunException e) {
            YunEventRecord.uploadCommitFail(store, e, true, is_commit, folder_id, file, startTime,Util.hasProxy(),0);
            throw e;
        }
    }

    /**
     * Event-free personal-space commit. The stream cloud upload calls it and puts its icon
     * argument in the device_id position.
     */
    public FileInfo commitBlockCloudFile(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final long size, final String sha1, final String store, final String stoid, final String file_meta, final String obj_id, final String... tag) throws YunException {
//      API:提交个人空间分块文件
        return yunQing.getFileApi().commitUnivBlockFile(session, folder_id, groupid, name, device_id, size, sha1, store, stoid, file_meta, obj_id, tag);
    }

    /**
     * Logs fileInfo.fileid after success and an empty id after failure, since no file record
     * exists then. is_commit is true only when the call comes from an instant-upload branch, so
     * the events can tell hash-matched commits from real transfers.
     */
    public FileInfo commitBlockCloudFile(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final long size, final String sha1, final String store, final String stoid, final String file_meta, final String obj_id, final boolean is_commit, final File file, final String... tag) throws YunException {
//      API:提交个人空间分块文件
        long startTime = System.currentTimeMillis();
        try {
            FileInfo fileInfo = yunQing.getFileApi().commitUnivBlockFile(session, folder_id, groupid, name, device_id, size, sha1, store, stoid, file_meta, obj_id, tag);
            YunEventRecord.uploadCommitSuccess(store, false, is_commit, fileInfo.fileid, file, startTime,Util.hasProxy(),0);
            return fileInfo;
        } catch (YunException e) {
            YunEventRecord.uploadCommitFail(store, e, false, is_commit, "", file, startTime,Util.hasProxy(),0);
            throw e;
        }
    }

    /**
     * Event-free knowledge commit used by the stream knowledge upload. It builds a fresh QingV3Api
     * rather than using yunQing.getV3Api(), and passes null in the argument after sha1. Every
     * caller shown passes the store name in store and null in stoid.
     */
    public FileInfoV3 commitKnowledgeFileV3(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final long size, final String sha1, final String store, final String stoid, final String root_folder_id, final boolean keepFilename) throws YunException {
//        API:智能文件库新建文件
        System.currentTimeMillis();
        return new QingV3Api().commitKnowledgeFile(session, folder_id, groupid, name, size, sha1, null, stoid, root_folder_id, store, device_id, keepFilename);
      }

    /**
     * Event-recording knowledge commit used by the File knowledge upload. It goes through
     * yunQing.getV3Api(), logs fileInfo.fileId on success or an empty id on failure, and rethrows
     * the exception unchanged.
     */
    public FileInfoV3 commitKnowledgeFileV3(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final long size, final String sha1, final String store, final String stoid, final String file_meta, final String obj_id, final boolean is_commit, final File file, final String root_folder_id, final boolean keepFilename, final String... tag) throws YunException {
//        API:智能文件库新建文件
        long startTime = System.currentTimeMillis();
        try {
            final FileInfoV3 fileInfo = yunQing.getV3Api().commitKnowledgeFile(session, folder_id, groupid, name, size, sha1, null, stoid, root_folder_id, store, device_id, keepFilename);
            YunEventRecord.uploadCommitSuccess(store, false, is_commit, fileInfo.fileId, file, startTime,Util.hasProxy(),0);
            return fileInfo;
        } catch (YunException ex) {
            YunEventRecord.uploadCommitFail(store, ex, false, is_commit, "", file, startTime,Util.hasProxy(),0);
            throw ex;
        }
    }

    /**
     * V3 personal-space commit through newFile, passing stoid and store. uploadCloudFileV3 uses it
     * for every store, and uploadCloudFileV5 uses it for qcos and kp. Logging matches the other
     * personal commits: the new file id on success, an empty id on failure.
     */
    public FileInfoV3 commitBlockCloudFileV3(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final long size, final String sha1, final String store, final String stoid, final String file_meta, final String obj_id, final boolean is_commit, final File file, final String... tag) throws YunException {
//         API:-V3 新建个人空间文件
        long startTime = System.currentTimeMillis();
        try {
            final FileInfoV3 fileInfo = yunQing.getV3Api().newFile(session, folder_id, groupid, name, size, sha1, null, stoid, store);
            YunEventRecord.uploadCommitSuccess(store, false, is_commit, fileInfo.fileId, file, startTime,Util.hasProxy(),0);
            return fileInfo;
        } catch (YunException ex) {
            YunEventRecord.uploadCommitFail(store, ex, false, is_commit, "", file, startTime,Util.hasProxy(),0);
            throw ex;
        }
    }

    /**
     * V5 personal commit through getQingV5Api().newFile. Callers put the identifier the storage
     * client returned (ETag, QiNiuApi hash or S3 tag) in obj_key, and the object key in tag, which
     * is empty for qn. overwrite and auto_rename pass through as given. The sha1 value is whatever
     * the branch computed or the client returned.
     */
    public FileInfoV3 commitBlockCloudFileV5(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final long size, final String sha1, final String store, final boolean overwrite, final String obj_key, final Boolean auto_rename,final boolean is_commit, final File file, final String... tag) throws YunException {
//  API:分块文件提交后，接口返回文件信息，个人空间分块上传
        long startTime = System.currentTimeMillis();
        try {
            FileInfoV3 fileInfoV3 = yunQing.getQingV5Api().newFile(session, folder_id, groupid, name, size, sha1, null, store, device_id, overwrite, obj_key, auto_rename, tag, null, null);
            YunEventRecord.uploadCommitSuccess(store, false, is_commit, fileInfoV3.fileId, file, startTime,Util.hasProxy(),0);
            return fileInfoV3;
        } catch (YunException e) {
            YunEventRecord.uploadCommitFail(store, e, false, is_commit, "", file, startTime,Util.hasProxy(),0);
            throw e;
        }
    }

    /**
     * Device commit. It creates the record under device number did through
     * getDeviceV5Api().createDeviceFile, then logs like the other V5 commits with the new file id
     * or an empty id.
     */
    public FileInfoV3 commitBlockDeviceFileV5(final Session session,final String folder_id, final String groupid, final String name, final String device_id, final long size, final String sha1, final String store, final boolean overwrite, final String obj_key, final Boolean auto_rename,final boolean is_commit, final File file, final long did) throws YunException {
//  API:设备上传分块文件
        long startTime = System.currentTimeMillis();
        try {
            FileInfoV3 fileInfoV3 = yunQing.getDeviceV5Api().createDeviceFile(session, did, name, size, sha1,  store,obj_key, auto_rename);
            YunEventRecord.uploadCommitSuccess(store, false, is_commit, fileInfoV3.fileId, file, startTime,Util.hasProxy(),0);
            return fileInfoV3;
        } catch (YunException e) {
            YunEventRecord.uploadCommitFail(store, e, false, is_commit, "", file, startTime,Util.hasProxy(),0);
            throw e;
        }
    }

    /**
     * Roaming V5 commit through updateFile. uploadRoamingFileV5 fills folder_id with its
     * device_id, groupid with its fileid and fileid with the store name, and these reach
     * updateFile in the order written here. Because fileid is logged first, the events record the
     * store name in the slot the other commit methods use for store.
     */
    public FileInfoV3 commitBlockRoamingFileV5(final Session session, final String folder_id, final String groupid, final long size, final String sha1, final String fileid, final boolean is_commit, final File file, final String obj_key, final Boolean force, final String[] tag) throws YunException {
//        API:漫游分块上传文件完成回调通知，v5
        long startTime = System.currentTimeMillis();
        try {
            FileInfoV3 fileInfoV3 = yunQing.getQingV5Api().updateFile(session, folder_id, size, sha1, fileid, groupid, obj_key, force, null, null, tag);
            YunEventRecord.uploadCommitSuccess(fileid, true, is_commit, folder_id, file, startTime,Util.hasProxy(),0);
            return fileInfoV3;
        } catch (YunException e) {
            YunEventRecord.uploadCommitFail(fileid, e, true, is_commit, folder_id, file, startTime,Util.hasProxy(),0);
            throw e;
        }
    }

    /**
     * One upload attempt against the store the server picks. After the auth request it branches on
     * authInfo.store, compared case-insensitively; each branch uploads with the matching client
     * and commits the value that client returns. s3 logs its own commit events, while obs and oss
     * commit through commitFile with none. An unrecognised store is reported to CoroutineErrors
     * and yields null rather than an exception.
     */
    public FileInfo uploadCloudFile(final Session session, final String folder_id, final String groupid, final String name, final String device_id,
                                    final File file, final ProgressListener listener, final String secureGuid,
                                    final UploadCancelHandle cancel, final int retry_count
    ) throws YunException {
//        云端文件上传
        UnivUploadAuthInfo authInfo = this.getUnivUploadAuthInfo(session, folder_id, groupid, name, file, null, secureGuid, retry_count);
        FileInfo fileInfo = null;
        // Instant upload: when the server already holds content with this hash and the store is
        // ks3 or bigks3, nothing is transferred. Progress jumps from 0 to the full length, and the
        // commit uses the locally computed SHA-1 with is_commit true. For any other store exist is
        // ignored and the file is uploaded normally.
        if (authInfo.exist) {
            if ("ks3".equalsIgnoreCase(authInfo.store) || "bigks3".equalsIgnoreCase(authInfo.store)) {//秒传
                if (listener != null) {
                    listener.onProgress(0, file.length());
                }
                final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
                fileInfo = this.commitBlockCloudFile(session, folder_id, groupid, name, device_id, file.length(),
                        FileUtil.getFileSHA1(file), authInfo.store, null, null, ks3.object_key, true, file, (String[]) null);
                if (listener != null) {
                    listener.onProgress(file.length(), file.length());
                }
                return fileInfo;
            }
        }
        // Ks3 single upload: the getNewfilename() result from the client is committed in the sha1
        // position, with the object key from the auth record as obj_id.
        if ("ks3".equalsIgnoreCase(authInfo.store)) {
//            ks3小文件上传
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            final Ks3Upload upload = api.upload(ks3, file, listener,cancel);
            fileInfo = this.commitBlockCloudFile(session, folder_id, groupid, name, device_id, file.length(),
                    upload.getNewfilename(), "ks3", null, null, ks3.object_key, false, file, (String[]) null);

        } else if ("qcos".equalsIgnoreCase(authInfo.store)) {
//            qcos对象上传
            final TencentUploadAuthInfo tencent = authInfo.getTencentUploadAuthInfo();
            final TencentApi api = new TencentApi(yunQing.getModuleName());
            // TencentApi returns the value committed as the hash; no object key is sent for qcos.
            final String Sha1 = api.upload(tencent, file, listener,cancel);
            fileInfo = this.commitBlockCloudFile(session, folder_id, groupid, name, device_id, file.length(),
                    Sha1, "qcos", null, null, null, false, file, (String[]) null);
        } else if ("qn".equalsIgnoreCase(authInfo.store)) {
//          七牛小文件上传
            final QiNiuUploadInfo qiniu = authInfo.getQiNiuUploadInfo();
            final QiNiuApi api = new QiNiuApi(yunQing.getModuleName());
            // QiNiuApi, like KPApi, S3Api and the big-file call, receives no cancel handle.
            // Cancellation reaches only the ks3, qcos, obs and oss transfers in this method.
            QiNiuUploadResult result = api.upload(qiniu, file, listener);

            fileInfo = this.commitBlockCloudFile(session, folder_id, groupid, name, device_id, file.length(), result.sha1,
                    "qn", null, null, null, false, file, (String[]) null);
        } else if ("kp".equalsIgnoreCase(authInfo.store)) { //kp分块上传
            // KP block upload: the file is split into blocks before the request. The server
            // answers with per-block targets plus stoid and file_meta. The array that KPApi
            // returns is passed as the commit's tag varargs, together with the whole-file hash
            // taken from the block list.
            BlockInfos blockInfos = BlockInfos.parseFile(file);
            KPUploadBlocksInfo kpUploadBlocksInfo = yunQing.getFileApi().requestBlockedUploadFile(session, folder_id, groupid, file.length(), name, blockInfos);
            KPApi kpapi = new KPApi();
            String[] ext_info = kpapi.upload(kpUploadBlocksInfo, file, listener);
            fileInfo = this.commitBlockCloudFile(session, folder_id, groupid, name, device_id, file.length(), blockInfos.getSha1(),
                    "kp", kpUploadBlocksInfo.stoid, kpUploadBlocksInfo.file_meta, null, false, file, ext_info);
        } else if ("s3".equalsIgnoreCase(authInfo.store)) {
            final S3UploadAuthInfo s3 = authInfo.getS3UploadAuthInfo();
            S3Api api = new S3Api();
            String tag = api.upload(s3, name, file, listener);
            // Timing starts after the S3 transfer, so the logged commit time covers only
            // commitFile. The S3 tag and the auth record's key identify the stored object in place
            // of a hash.
            long startTime = System.currentTimeMillis();
//            API:提交个人空间S3对象文件
            try{
                fileInfo = yunQing.getFileApi().commitFile(session, folder_id, groupid, name, file.length(), tag, s3.key, device_id, "s3");
                YunEventRecord.uploadCommitSuccess("s3", false, false, fileInfo.fileid, file, startTime,Util.hasProxy(),0);
            } catch (YunException e) {
                YunEventRecord.uploadCommitFail("s3", e, false, false, "", file, startTime ,Util.hasProxy(),0);
                throw e;
            }
        } else if ("bigks3".equalsIgnoreCase(authInfo.store)) {
//            对象ks3大文件分块上传
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            // The hash is computed before the transfer because uploadBigFile takes it. The commit
            // then sends that local hash and the object key from the auth record.
            String sha1 = FileUtil.getFileSHA1(file);
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            api.uploadBigFile(session, ks3, file, sha1, listener);
            fileInfo = this.commitBlockCloudFile(session, folder_id, groupid, name, device_id, file.length(), sha1,
                    "bigks3", null, null, ks3.object_key, false, file, (String[]) null);
        } else if ("obs".equalsIgnoreCase(authInfo.store)) {
            final HWOBSUploadAuthInfo oss = authInfo.getHWOBSUploadAuthInfo();
            final HWApi api = new HWApi();
            final HWOBSUpload upload = api.upload(oss, file, listener, cancel);
            // The obs commit uses the tag from the upload and the object key from the auth record.
            // Unlike s3, it logs no commit events; the oss branch below works the same way.
            fileInfo = yunQing.getFileApi().commitFile(session, folder_id, groupid, name, file.length(), upload.getTag(), oss.getObjectKey(), device_id, "obs");
        } else if ("oss".equalsIgnoreCase(authInfo.store)) {
            ALiOSSUploadAuthInfo oss = authInfo.getALiOSSUploadAuthInfo();
            ALiApi api = new ALiApi();
            ALiOSSUpload upload = api.upload(oss, file, listener, cancel);
            fileInfo = yunQing.getFileApi().commitFile(session, folder_id, groupid, name, file.length(), upload.getTag(), oss.getObjectKey(), device_id, "oss");
        } else {
            // An unknown store is reported, not thrown. The store loop returns this null as its
            // result and does not try another store.
            CoroutineErrors.report("unknown storage type!");
            return null;
        }
        return fileInfo;
    }

    /**
     * V5 attempt with no instant-upload branch: the file is transferred even when authInfo.exist
     * is set. Most stores commit through commitBlockCloudFileV5. qcos and kp fall back to
     * commitBlockCloudFileV3, so overwrite and auto_rename do not reach the server for those two
     * stores.
     */
    public FileInfoV3 uploadCloudFileV5(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final File file, final ProgressListener listener, final String secureGuid,final Boolean overwrite, final Boolean auto_rename, final UploadCancelHandle cancel, final int retry_count) throws YunException {
//        上传个人空间文件V5
        UnivUploadAuthInfo authInfo = this.getUnivUploadAuthInfo(session, folder_id, groupid, name, file, null, secureGuid, retry_count);
        FileInfoV3 fileInfoV3 = null;
        if ("ks3".equalsIgnoreCase(authInfo.store)) { //ks3 v5
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            final Ks3Upload upload = api.upload(ks3, file, listener,cancel);
            // The sha1 position gets getNewfilename(), obj_key gets the ETag, and tag gets the Ks3
            // object key.
            fileInfoV3 = this.commitBlockCloudFileV5(session, folder_id, groupid, name, device_id, file.length(), upload.getNewfilename(), "ks3", overwrite, upload.getETag(), auto_rename,false, file, ks3.object_key);
        } else if ("qcos".equalsIgnoreCase(authInfo.store)) {
//            qcos对象上传
            final TencentUploadAuthInfo tencent = authInfo.getTencentUploadAuthInfo();
            final TencentApi api = new TencentApi(yunQing.getModuleName());
            final String Sha1 = api.upload(tencent, file, listener,cancel);
            fileInfoV3 = this.commitBlockCloudFileV3(session, folder_id, groupid, name, device_id, file.length(), Sha1, "qcos", null, null, null, false, file, (String[]) null);
        } else if ("qn".equalsIgnoreCase(authInfo.store)) {
            final QiNiuUploadInfo qiniu = authInfo.getQiNiuUploadInfo();
            final QiNiuApi api = new QiNiuApi(yunQing.getModuleName());
            QiNiuUploadResult result = api.upload(qiniu, file, listener);
            // QiNiuApi returns both a sha1 and a hash; the hash goes in obj_key and the tag is an
            // empty string.
            fileInfoV3 = this.commitBlockCloudFileV5(session, folder_id, groupid, name, device_id, file.length(), result.sha1, "qn", overwrite, result.hash, auto_rename,false, file, "");
        } else if ("kp".equalsIgnoreCase(authInfo.store)) { //kp分块上传
            BlockInfos blockInfos = BlockInfos.parseFile(file);
            KPUploadBlocksInfo kpUploadBlocksInfo = yunQing.getFileApi().requestBlockedUploadFile(session, folder_id, groupid, file.length(), name, blockInfos);
            KPApi kpapi = new KPApi();
            String[] ext_info = kpapi.upload(kpUploadBlocksInfo, file, listener);
            fileInfoV3 = this.commitBlockCloudFileV3(session, folder_id, groupid, name, device_id, file.length(), blockInfos.getSha1(), "kp", kpUploadBlocksInfo.stoid, kpUploadBlocksInfo.file_meta, null, false, file, ext_info);
        } else if ("s3".equalsIgnoreCase(authInfo.store)) { //s3 v5
            final S3UploadAuthInfo s3 = authInfo.getS3UploadAuthInfo();
            // S3Api returns the tag that is used as obj_key, so the SHA-1 for the commit is
            // computed locally first; the S3 key goes in tag.
            String sha1 = FileUtil.getFileSHA1(file);
            S3Api api = new S3Api();
            String tag = api.upload(s3, name, file, listener);
            fileInfoV3 = this.commitBlockCloudFileV5(session, folder_id, groupid, name, device_id, file.length(), sha1, "s3", overwrite, tag, auto_rename,false, file, s3.key);
        } else if ("bigks3".equalsIgnoreCase(authInfo.store)) {
//            对象ks3大文件分块上传
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            String sha1 = FileUtil.getFileSHA1(file);
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            // Unlike the big-file branch of uploadCloudFile, the return value of uploadBigFile is
            // kept here and sent as obj_key.
            final String tag = api.uploadBigFile(session, ks3, file, sha1, listener);
            fileInfoV3 = this.commitBlockCloudFileV5(session, folder_id, groupid, name, device_id, file.length(), sha1, "bigks3", overwrite, tag, auto_rename,false, file, ks3.object_key);
        } else if ("obs".equalsIgnoreCase(authInfo.store)) {
            final HWOBSUploadAuthInfo oss = authInfo.getHWOBSUploadAuthInfo();
            // The hash is computed locally, and obj_key is the eTag field of the upload result;
            // the oss branch below does the same.
            String sha1 = FileUtil.getFileSHA1(file);
            final HWApi api = new HWApi();
            final HWOBSUpload upload = api.upload(oss, file, listener, cancel);
            fileInfoV3 = this.commitBlockCloudFileV5(session, folder_id, groupid, name, device_id, file.length(), sha1, "obs", overwrite, upload.eTag, auto_rename,false, file, oss.getObjectKey());
        } else if ("oss".equalsIgnoreCase(authInfo.store)) {
            final ALiOSSUploadAuthInfo oss = authInfo.getALiOSSUploadAuthInfo();
            String sha1 = FileUtil.getFileSHA1(file);
            ALiApi api = new ALiApi();
            ALiOSSUpload upload = api.upload(oss, file, listener, cancel);
            fileInfoV3 = this.commitBlockCloudFileV5(session, folder_id, groupid, name, device_id, file.length(), sha1, "oss", overwrite, upload.eTag, auto_rename,false, file, oss.getObjectKey());
        } else {
            CoroutineErrors.report("unknown storage type!");
            return null;
        }
        return fileInfoV3;
    }

    /**
     * Device attempt that handles only ks3, qn and bigks3. Any other store name, including s3,
     * qcos, kp, obs and oss, is reported and null is returned. There is no instant-upload branch,
     * and every commit goes to device did.
     */
    public FileInfoV3 uploadDeviceFileV5(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final File file, final ProgressListener listener,
                                         final String secureGuid,final Boolean overwrite, final Boolean auto_rename,  final UploadCancelHandle cancel, final int retry_count, final long did) throws YunException {
//        上传设备文件V5
        UnivUploadAuthInfo authInfo = this.getUnivUploadAuthInfo(session, folder_id, groupid, name, file, null, secureGuid, retry_count);
        FileInfoV3 fileInfoV3 = null;
        if ("ks3".equalsIgnoreCase(authInfo.store)) { //ks3 v5
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            final Ks3Upload upload = api.upload(ks3, file, listener, cancel);
            fileInfoV3 = this.commitBlockDeviceFileV5(session, folder_id, groupid, name, device_id, file.length(), upload.getNewfilename(), "ks3", overwrite, upload.getETag(), auto_rename,false, file, did);
        } else if ("qn".equalsIgnoreCase(authInfo.store)) { //qn v5
            final QiNiuUploadInfo qiniu = authInfo.getQiNiuUploadInfo();
            final QiNiuApi api = new QiNiuApi(yunQing.getModuleName());
            QiNiuUploadResult result = api.upload(qiniu, file, listener);
            fileInfoV3 = this.commitBlockDeviceFileV5(session, folder_id, groupid, name, device_id,file.length(), result.sha1, "qn", overwrite, result.hash, auto_rename,false, file, did);
        } else if ("bigks3".equalsIgnoreCase(authInfo.store)) { //bigks3 v5
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            String sha1 = FileUtil.getFileSHA1(file);
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            final String tag = api.uploadBigFile(session, ks3, file, sha1, listener);
            fileInfoV3 = this.commitBlockDeviceFileV5(session, folder_id, groupid, name, device_id, file.length(), sha1, "bigks3", overwrite, tag, auto_rename,false, file, did);
        } else {
            // This branch has no return, but fileInfoV3 is still null, so the method returns null
            // after the report.
            CoroutineErrors.report("unknown storage type!");
        }
        return fileInfoV3;
    }

    /**
     * V3 attempt shaped like uploadCloudFile, but every store commits through
     * commitBlockCloudFileV3. obs and oss have no branch and fall to the unknown-store report.
     */
    public FileInfoV3 uploadCloudFileV3(final Session session, final String folder_id, final String groupid, final String name, final String device_id,
                                        final File file, final ProgressListener listener, final String secureGuid,
                                        final UploadCancelHandle cancel, final int retry_count
    ) throws YunException {
//        上传个人空间文件
        UnivUploadAuthInfo authInfo = this.getUnivUploadAuthInfo(session, folder_id, groupid, name, file, null, secureGuid, retry_count);
        FileInfoV3 fileInfoV3 = null;
        if (authInfo.exist) {
            // Same instant-upload rule as uploadCloudFile, committed through the V3 API.
            if ("ks3".equalsIgnoreCase(authInfo.store) || "bigks3".equalsIgnoreCase(authInfo.store)) {//秒传
                if (listener != null) {
                    listener.onProgress(0, file.length());
                }
                final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
                fileInfoV3 = this.commitBlockCloudFileV3(session, folder_id, groupid, name, device_id, file.length(),
                        FileUtil.getFileSHA1(file), authInfo.store, null, null, ks3.object_key, true, file, (String[]) null);
                if (listener != null) {
                    listener.onProgress(file.length(), file.length());
                }
                return fileInfoV3;
            }
        }
        if ("ks3".equalsIgnoreCase(authInfo.store)) { // ks3
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            final Ks3Upload upload = api.upload(ks3, file, listener, cancel);
            fileInfoV3 = this.commitBlockCloudFileV3(session, folder_id, groupid, name, device_id, file.length(),
                    upload.getNewfilename(), "ks3", null, null, ks3.object_key, false, file, (String[]) null);

        } else if ("qcos".equalsIgnoreCase(authInfo.store)) { // qcos
            final TencentUploadAuthInfo tencent = authInfo.getTencentUploadAuthInfo();
            final TencentApi api = new TencentApi(yunQing.getModuleName());
            final String Sha1 = api.upload(tencent, file, listener, cancel);
            fileInfoV3 = this.commitBlockCloudFileV3(session, folder_id, groupid, name, device_id, file.length(),
                    Sha1, "qcos", null, null, null, false, file, (String[]) null);
        } else if ("qn".equalsIgnoreCase(authInfo.store)) { //qn
            final QiNiuUploadInfo qiniu = authInfo.getQiNiuUploadInfo();
            final QiNiuApi api = new QiNiuApi(yunQing.getModuleName());
            QiNiuUploadResult result = api.upload(qiniu, file, listener);

            fileInfoV3 = this.commitBlockCloudFileV3(session, folder_id, groupid, name, device_id, file.length(), result.sha1,
                    "qn", null, null, null, false, file, (String[]) null);
        } else if ("kp".equalsIgnoreCase(authInfo.store)) { //kp
            BlockInfos blockInfos = BlockInfos.parseFile(file);
            KPUploadBlocksInfo kpUploadBlocksInfo = yunQing.getFileApi().requestBlockedUploadFile(session, folder_id, groupid, file.length(), name, blockInfos);
            KPApi kpapi = new KPApi();
            String[] ext_info = kpapi.upload(kpUploadBlocksInfo, file, listener);
            fileInfoV3 = this.commitBlockCloudFileV3(session, folder_id, groupid, name, device_id, file.length(), blockInfos.getSha1(),
                    "kp", kpUploadBlocksInfo.stoid, kpUploadBlocksInfo.file_meta, null, false, file, ext_info);
        } else if ("s3".equalsIgnoreCase(authInfo.store)) {
            // For s3 the method returns null at once, with no transfer, commit or report. The
            // store loop passes that null up as its result.
            return null;
        } else if ("bigks3".equalsIgnoreCase(authInfo.store)) {
//            ks3 big file
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            String sha1 = FileUtil.getFileSHA1(file);
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            api.uploadBigFile(session, ks3, file, sha1, listener);
            fileInfoV3 = this.commitBlockCloudFileV3(session, folder_id, groupid, name, device_id, file.length(), sha1, "bigks3", null, null, ks3.object_key, false, file, (String[]) null);
        } else {
            CoroutineErrors.report("unknown storage type!");
            return null;
        }
        return fileInfoV3;
    }

    /**
     * Knowledge-library attempt. setLatestVersion goes to the auth request as its knowledgeSvr
     * flag, and every commit carries root_folder_id and keepFilename. Otherwise it mirrors
     * uploadCloudFileV3, including the null return for s3.
     */
    public FileInfoV3 uploadKnowledgeFileV3(final Session session, final String folder_id, final String groupid, final String name, final String device_id,
                                            final File file, final ProgressListener listener, final String secureGuid,
                                            final UploadCancelHandle cancel, final int retry_count, final String root_folder_id, final boolean keepFilename, final boolean setLatestVersion
    ) throws YunException {
//        上传智能文件库文件
        UnivUploadAuthInfo authInfo = this.getUnivUploadAuthInfo(session, folder_id, groupid, name, file, null, secureGuid, retry_count, setLatestVersion);
        FileInfoV3 fileInfoV3 = null;
        if (authInfo.exist) {
            if ("ks3".equalsIgnoreCase(authInfo.store) || "bigks3".equalsIgnoreCase(authInfo.store)) {//秒传
                if (listener != null) {
                    listener.onProgress(0, file.length());
                }
                final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
                fileInfoV3 = this.commitKnowledgeFileV3(session, folder_id, groupid, name, device_id, file.length(),
                        FileUtil.getFileSHA1(file), authInfo.store, null, null, ks3.object_key, true, file, root_folder_id, keepFilename, (String[]) null);
                if (listener != null) {
                    listener.onProgress(file.length(), file.length());
                }
                return fileInfoV3;
            }
        }
        if ("ks3".equalsIgnoreCase(authInfo.store)) { // ks3
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            final Ks3Upload upload = api.upload(ks3, file, listener, cancel);
            fileInfoV3 = this.commitKnowledgeFileV3(session, folder_id, groupid, name, device_id, file.length(),
                    upload.getNewfilename(), "ks3", null, null, ks3.object_key, false, file, root_folder_id, keepFilename, (String[]) null);

        } else if ("qcos".equalsIgnoreCase(authInfo.store)) { // qcos
            final TencentUploadAuthInfo tencent = authInfo.getTencentUploadAuthInfo();
            final TencentApi api = new TencentApi(yunQing.getModuleName());
            final String Sha1 = api.upload(tencent, file, listener, cancel);
            fileInfoV3 = this.commitKnowledgeFileV3(session, folder_id, groupid, name, device_id, file.length(),
                    Sha1, "qcos", null, null, null, false, file, root_folder_id, keepFilename, (String[]) null);
        } else if ("qn".equalsIgnoreCase(authInfo.store)) { //qn
            final QiNiuUploadInfo qiniu = authInfo.getQiNiuUploadInfo();
            final QiNiuApi api = new QiNiuApi(yunQing.getModuleName());
            QiNiuUploadResult result = api.upload(qiniu, file, listener);

            fileInfoV3 = this.commitKnowledgeFileV3(session, folder_id, groupid, name, device_id, file.length(), result.sha1,
                    "qn", null, null, null, false, file, root_folder_id, keepFilename, (String[]) null);
        } else if ("kp".equalsIgnoreCase(authInfo.store)) { //kp
            BlockInfos blockInfos = BlockInfos.parseFile(file);
            KPUploadBlocksInfo kpUploadBlocksInfo = yunQing.getFileApi().requestBlockedUploadFile(session, folder_id, groupid, file.length(), name, blockInfos);
            KPApi kpapi = new KPApi();
            String[] ext_info = kpapi.upload(kpUploadBlocksInfo, file, listener);
            fileInfoV3 = this.commitKnowledgeFileV3(session, folder_id, groupid, name, device_id, file.length(), blockInfos.getSha1(),
                    "kp", kpUploadBlocksInfo.stoid, kpUploadBlocksInfo.file_meta, null, false, file, root_folder_id, keepFilename, ext_info);
        } else if ("s3".equalsIgnoreCase(authInfo.store)) {
            return null;
        } else if ("bigks3".equalsIgnoreCase(authInfo.store)) {
//            ks3 big file
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            String sha1 = FileUtil.getFileSHA1(file);
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            // The big-file transfer gets a null listener, so it reports no progress, unlike the
            // ks3, qcos, qn and kp branches of this method.
            api.uploadBigFile(session, ks3, file, sha1, null);
            fileInfoV3 = this.commitKnowledgeFileV3(session, folder_id, groupid, name, device_id, file.length(), sha1, "bigks3", null, null, ks3.object_key, false, file, root_folder_id, keepFilename, (String[]) null);
        } else {
            CoroutineErrors.report("unknown storage type!");
            return null;
        }
        return fileInfoV3;
    }

    /**
     * Roaming attempt shaped like uploadCloudFile. The block commits receive device_id, name and
     * fileid in their folder_id, groupid and name positions. s3, obs and oss commit through
     * commitRoamingFile, with device_id first and fileid after the object key.
     */
    public FileInfo uploadRoamingFile(final Session session, final String folder_id, final String groupid, final String name, final String device_id,
                                      final String fileid, final File file, final ProgressListener listener,
                                      final String secureguid, final UploadCancelHandle cancel, final int retry_count
    ) throws YunException {
        UnivUploadAuthInfo authInfo = this.getUnivUploadAuthInfo(session, folder_id, groupid, name, file, null, secureguid, retry_count);
        FileInfo fileInfo = null;
        if (authInfo.exist) { //秒传
            if ("ks3".equalsIgnoreCase(authInfo.store) || "bigks3".equalsIgnoreCase(authInfo.store)) {
                if (listener != null) {
                    listener.onProgress(0, file.length());
                }
                final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
                fileInfo = this.commitBlockRoamingFile(session, device_id, name, fileid, file.length(),
                        FileUtil.getFileSHA1(file), authInfo.store, null, null, ks3.object_key, true, file, (String[]) null);
                if (listener != null) {
                    listener.onProgress(file.length(), file.length());
                }
                return fileInfo;
            }
        }

        if ("ks3".equalsIgnoreCase(authInfo.store)) {
//            小文件
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            final Ks3Upload upload = api.upload(ks3, file, listener, cancel);
            fileInfo = this.commitBlockRoamingFile(session, device_id, name, fileid, file.length(), upload.getNewfilename(), "ks3", null, null, ks3.object_key, false, file, (String[]) null);
        } else if ("qcos".equalsIgnoreCase(authInfo.store)) {
//            qcos小文件上传
            final TencentUploadAuthInfo tencent = authInfo.getTencentUploadAuthInfo();
            final TencentApi api = new TencentApi(yunQing.getModuleName());
            final String Sha1 = api.upload(tencent, file, listener, cancel);
            fileInfo = this.commitBlockRoamingFile(session, device_id, name, fileid, file.length(),
                    Sha1, "qcos", null, null, null, false, file, (String[]) null);
        } else if ("qn".equalsIgnoreCase(authInfo.store)) {
//            七牛小文件上传
            final QiNiuUploadInfo qiniu = authInfo.getQiNiuUploadInfo();
            final QiNiuApi api = new QiNiuApi(yunQing.getModuleName());
            QiNiuUploadResult result = api.upload(qiniu, file, listener);
            fileInfo = this.commitBlockRoamingFile(session, device_id, name, fileid, file.length(), result.sha1,
                    "qn", null, null, null, false, file, (String[]) null);
        } else if ("kp".equalsIgnoreCase(authInfo.store)) { //kp分块上传
            BlockInfos blockInfos = BlockInfos.parseFile(file);
            // The KP block request still uses folder_id and groupid, like the cloud uploads;
            // fileid reaches only the commit.
            KPUploadBlocksInfo kpUploadBlocksInfo = yunQing.getFileApi().requestBlockedUploadFile(session, folder_id, groupid, file.length(), name, blockInfos);
            KPApi kpapi = new KPApi();
            String[] ext_info = kpapi.upload(kpUploadBlocksInfo, file, listener);
            fileInfo = this.commitBlockRoamingFile(session, device_id, name, fileid, file.length(), blockInfos.getSha1(),
                    "kp", kpUploadBlocksInfo.stoid, kpUploadBlocksInfo.file_meta, null, false, file, ext_info);
        } else if ("s3".equalsIgnoreCase(authInfo.store)) {
            final S3UploadAuthInfo s3 = authInfo.getS3UploadAuthInfo();
            S3Api api = new S3Api();
            String tag = api.upload(s3, name, file, listener);
            long startTime = System.currentTimeMillis();
//            API:提交漫游S3对象文件
            try{
                fileInfo = yunQing.getFileApi().commitRoamingFile(session, device_id, name, file.length(), tag, s3.key, fileid, "s3");
                // The s3 commit events log the roaming flag and use device_id as the id.
                YunEventRecord.uploadCommitSuccess("s3", true, false, device_id, file, startTime,Util.hasProxy(),0);
            } catch (YunException e) {
                YunEventRecord.uploadCommitFail("s3", e, true, false, device_id, file, startTime,Util.hasProxy(),0);
                throw e;
            }
        } else if ("bigks3".equalsIgnoreCase(authInfo.store)) {
//            对象ks3大文件分块上传
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            String sha1 = FileUtil.getFileSHA1(file);
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            api.uploadBigFile(session, ks3, file, sha1, listener);
            fileInfo = this.commitBlockRoamingFile(session, device_id, name, fileid, file.length(), sha1,
                    "bigks3", null, null, ks3.object_key, false, file, (String[]) null);
        } else if ("obs".equalsIgnoreCase(authInfo.store)) {
            final HWOBSUploadAuthInfo oss = authInfo.getHWOBSUploadAuthInfo();
            final HWApi api = new HWApi();
            final HWOBSUpload upload = api.upload(oss, file, listener, cancel);
            fileInfo = yunQing.getFileApi().commitRoamingFile(session, device_id, name, file.length(), upload.getTag(), oss.getObjectKey(), fileid, "obs");
        } else if ("oss".equalsIgnoreCase(authInfo.store)) {
            ALiOSSUploadAuthInfo oss = authInfo.getALiOSSUploadAuthInfo();
            ALiApi api = new ALiApi();
            ALiOSSUpload upload = api.upload(oss, file, listener, cancel);
            fileInfo = yunQing.getFileApi().commitRoamingFile(session, device_id, name, file.length(), upload.getTag(), oss.getObjectKey(), fileid, "oss");
        } else {
            CoroutineErrors.report("unknown storage type!");
            return null;
        }
        return fileInfo;
    }

    /**
     * Roaming V5 attempt with no instant-upload branch. ks3, qn, bigks3, obs and oss commit
     * through commitBlockRoamingFileV5: the store name goes in its fileid position, the file is
     * hashed locally, and the object key is wrapped in a one-element tag array. qcos and kp use
     * the older roaming commit and wrap its FileInfo in a FileInfoV3.
     */
    public FileInfoV3 uploadRoamingFileV5(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final String fileid, final File file, final ProgressListener listener, final String secureguid, final UploadCancelHandle cancel, final int retry_count,final boolean overwrite) throws YunException {
//        上传漫游文件V5
        UnivUploadAuthInfo authInfo = this.getUnivUploadAuthInfo(session, folder_id, groupid, name, file, null, secureguid, retry_count);
        FileInfoV3 fileInfoV3 = null;
        if ("ks3".equalsIgnoreCase(authInfo.store)) { //ks3
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            final Ks3Upload upload = api.upload(ks3, file, listener, cancel);
            // overwrite is passed as the force flag of the roaming V5 commit, and the ETag from
            // the upload as obj_key.
            fileInfoV3 = this.commitBlockRoamingFileV5(session, device_id, fileid, file.length(), FileUtil.getFileSHA1(file), authInfo.store, false, file, upload.getETag(), overwrite, new String[]{ks3.object_key});
        } else if ("qcos".equalsIgnoreCase(authInfo.store)) { //qcos
            final TencentUploadAuthInfo tencent = authInfo.getTencentUploadAuthInfo();
            final TencentApi api = new TencentApi(yunQing.getModuleName());
            final String Sha1 = api.upload(tencent, file, listener, cancel);
            fileInfoV3 = new FileInfoV3(this.commitBlockRoamingFile(session, device_id, name, fileid, file.length(), Sha1, "qcos", null, null, null, false, file, (String[]) null));
        } else if ("qn".equalsIgnoreCase(authInfo.store)) { //qn
            final QiNiuUploadInfo qiniu = authInfo.getQiNiuUploadInfo();
            final QiNiuApi api = new QiNiuApi(yunQing.getModuleName());
            QiNiuUploadResult result = api.upload(qiniu, file, listener);
            // The QiNiuApi hash is obj_key, and the tag array holds a single empty string.
            fileInfoV3 = this.commitBlockRoamingFileV5(session, device_id, fileid, file.length(), FileUtil.getFileSHA1(file), authInfo.store, false, file, result.hash, overwrite, new String[]{""});
        } else if ("kp".equalsIgnoreCase(authInfo.store)) { //kp分块上传
            BlockInfos blockInfos = BlockInfos.parseFile(file);
            KPUploadBlocksInfo kpUploadBlocksInfo = yunQing.getFileApi().requestBlockedUploadFile(session, folder_id, groupid, file.length(), name, blockInfos);
            KPApi kpapi = new KPApi();
            String[] ext_info = kpapi.upload(kpUploadBlocksInfo, file, listener);
            fileInfoV3 = new FileInfoV3(this.commitBlockRoamingFile(session, device_id, name, fileid, file.length(), blockInfos.getSha1(), "kp", kpUploadBlocksInfo.stoid, kpUploadBlocksInfo.file_meta, null, false, file, ext_info));
        } else if ("s3".equalsIgnoreCase(authInfo.store)) {
            final S3UploadAuthInfo s3 = authInfo.getS3UploadAuthInfo();
            S3Api api = new S3Api();
            String tag = api.upload(s3, name, file, listener);
            long startTime = System.currentTimeMillis();
            // 海外版与其他版本提交时使用的目标 id 不同
            String CallbackUrlV5 = YunConfig.instance().isOverseaVersion() ? groupid : device_id;
//            API:提交S3对象文件
            try{
                fileInfoV3 = new FileInfoV3(yunQing.getFileApi().commitFile(session, folder_id, CallbackUrlV5, name, file.length(), tag, s3.key, fileid, "s3"));
                YunEventRecord.uploadCommitSuccess("s3", true, false, CallbackUrlV5, file, startTime,Util.hasProxy(),0);
            } catch (YunException e) {
                YunEventRecord.uploadCommitFail("s3", e, true, false, CallbackUrlV5, file, startTime,Util.hasProxy(),0);
                throw e;
            }
        } else if ("bigks3".equalsIgnoreCase(authInfo.store)) {
//            对象ks3大文件分块上传
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            String sha1 = FileUtil.getFileSHA1(file);
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            final String tag = api.uploadBigFile(session, ks3, file, sha1, listener);
            fileInfoV3 = this.commitBlockRoamingFileV5(session, device_id, fileid, file.length(), FileUtil.getFileSHA1(file), authInfo.store, false, file, tag, overwrite, new String[]{ks3.object_key});
        } else if ("obs".equalsIgnoreCase(authInfo.store)) { //obs
            final HWOBSUploadAuthInfo oss = authInfo.getHWOBSUploadAuthInfo();
            final HWApi api = new HWApi();
            final HWOBSUpload upload = api.upload(oss, file, listener, cancel);
            fileInfoV3 = this.commitBlockRoamingFileV5(session, device_id, fileid, file.length(), FileUtil.getFileSHA1(file), authInfo.store, false, file, upload.getTag(), overwrite, new String[]{oss.getObjectKey()});
        } else if ("oss".equalsIgnoreCase(authInfo.store)) { //oss
            ALiOSSUploadAuthInfo oss = authInfo.getALiOSSUploadAuthInfo();
            ALiApi api = new ALiApi();
            ALiOSSUpload upload = api.upload(oss, file, listener, cancel);
            fileInfoV3 = this.commitBlockRoamingFileV5(session, device_id, fileid, file.length(), FileUtil.getFileSHA1(file), authInfo.store, false, file, upload.getTag(), overwrite, new String[]{oss.getObjectKey()});
        } else {
            // This branch has no return, but fileInfoV3 stays null, so an unknown store yields
            // null.
            CoroutineErrors.report("unknown storage type!");
        }
        return fileInfoV3;
    }

    @Override
    public FileInfo writeCloudFileV5(final WriteYunFileParam param) throws YunException {
        // Interface entry that, despite the V5 name, routes to the older writeCloudFile and
        // returns a FileInfo. From the parameter object, the group id fills folder_id, the parent
        // id fills groupid, the secure guid fills device_id, and the retry type fills the
        // cancel-handle position.
        return writeCloudFile(param.getSession(), param.getGroupId(), param.getParentId(), param.getFileName(), param.getSecureGuid(), param.getFile(), param.getRetryType(), param.getListener());
    }

    @Override
    public FileInfo writeRoamingFile(final WriteYunFileParam param) throws YunException {
        // Routes to the File roaming writer; the parameter object's file id fills the device_id
        // position and its secure guid fills the fileid position.
        return writeRoamingFile(param.getSession(), param.getGroupId(), param.getParentId(), param.getFileName(), param.getFileId(), param.getSecureGuid(), param.getFile(), param.getRetryType(), param.getListener());
    }

    /**
     * Public cloud write. It makes a direct attempt through the store loop with retry count 0. For
     * a retryable YunException, while proxies are supported and the upload is not cancelled, it
     * makes one pass over the proxies. A non-null proxy result is logged as success and returned;
     * otherwise the direct attempt's exception, not a proxy error, is logged and rethrown.
     */
    public FileInfo writeCloudFile(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final File file, final UploadCancelHandle cancel, final ProgressListener listener) throws YunException {
        int retryCount = 0;
        try {
            final FileInfo fileInfo = this.uploadCloudFile(session, folder_id, groupid, name, device_id, file, cancel, listener, retryCount);
            YunEventRecord.writeFileSuccess(file);
            return fileInfo;
        } catch (YunException ex) {
            if (ex.needRetry() && Util.supportProxy() && CancelUtil.isNotCancelled(cancel)) {
                final FileInfo fileInfo2 = this.writeCloudFileUseProxy(session, folder_id, groupid, name, device_id, file, cancel, listener);
                if (fileInfo2 != null) {
                    YunEventRecord.writeFileSuccess(file);
                    return fileInfo2;
                }
            }
            YunEventRecord.writeFileFail(file, ex);
            throw ex;
        } catch (Throwable th) {
            // Reached only for failures other than YunException, such as runtime exceptions. A
            // YunException rethrown from the catch above is not caught here, since sibling catch
            // clauses do not cover one another.
            YunEventRecord.readerWriterThrowable("writeCloudFile", th);
            throw Util.convertThrow(th);
        }
    }

    /**
     * Stream cloud write with the same retry shape as the File form. It logs no write success or
     * failure events, and the same InputStream object is handed to every store and proxy attempt.
     */
    public FileInfo writeCloudFile(final Session session, final String folder_id, final String groupid, final String name, final long size, final String sha1, final String icon, final InputStream file, final UploadCancelHandle cancel, final ProgressListener listener) throws YunException {
        try {
            return this.uploadCloudFile(session, folder_id, groupid, name, size, sha1, icon, file, cancel, listener, 0);
        } catch (YunException ex) {
            if (ex.needRetry() && Util.supportProxy() && CancelUtil.isNotCancelled(cancel)) {
                final FileInfo fileInfo2 = this.writeCloudFileUseProxy(session, folder_id, groupid, name, size, sha1, icon, file, cancel, listener);
                if (fileInfo2 != null) {
                    return fileInfo2;
                }
            }
            throw ex;
        } catch (Throwable th) {
            YunEventRecord.readerWriterThrowable("writeCloudFile", th);
            throw Util.convertThrow(th);
        }
    }

    /**
     * V5 write with the same direct-then-proxy shape; overwrite and auto_rename are passed to both
     * the direct attempt and each proxy attempt.
     */
    public FileInfoV3 writeCloudFileV5(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final File file,final Boolean overwrite,  final Boolean auto_rename, final UploadCancelHandle cancel, final ProgressListener listener) throws YunException {
        int retryCount = 0;
        try {
            final FileInfoV3 fileInfo = this.uploadCloudFileV5(session, folder_id, groupid, name, device_id, file, overwrite, auto_rename, cancel, listener, retryCount);
            YunEventRecord.writeFileSuccess(file);
            return fileInfo;
        } catch (YunException ex) {
            if (ex.needRetry() && Util.supportProxy() && CancelUtil.isNotCancelled(cancel)) {
                final FileInfoV3 fileInfo2 = this.writeCloudFileUseProxyV5(session, folder_id, groupid, name, device_id, file, overwrite, auto_rename,cancel, listener);
                if (fileInfo2 != null) {
                    YunEventRecord.writeFileSuccess(file);
                    return fileInfo2;
                }
            }
            YunEventRecord.writeFileFail(file, ex);
            throw ex;
        } catch (Throwable th) {
            YunEventRecord.readerWriterThrowable("writeCloudFileV5", th);
            throw Util.convertThrow(th);
        }
    }

    /**
     * Despite its name, this is a write entry like writeCloudFileV5. It calls the device store
     * loop with retry count 0, then the device proxy pass, logs write events, and tags other
     * Throwables as "uploadDeviceFileV5". The overloads differ by parameter order: this one takes
     * did before overwrite and ends with the listener.
     */
    public FileInfoV3 uploadDeviceFileV5(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final File file, final long did, final Boolean overwrite,  final Boolean auto_rename,final UploadCancelHandle cancel, final ProgressListener listener) throws YunException {
        int retryCount = 0;
        try {
            final FileInfoV3 fileInfo = this.uploadDeviceFileV5(session, folder_id, groupid, name, device_id, file, overwrite, auto_rename, cancel, retryCount, did, listener);
            YunEventRecord.writeFileSuccess(file);
            return fileInfo;
        } catch (YunException ex) {
            if (ex.needRetry() && Util.supportProxy() && CancelUtil.isNotCancelled(cancel)) {
                final FileInfoV3 fileInfo2 = this.writeDeviceFileUseProxyV5(session, folder_id, groupid, name, device_id, file, did, overwrite, auto_rename,cancel, listener);
                if (fileInfo2 != null) {
                    YunEventRecord.writeFileSuccess(file);
                    return fileInfo2;
                }
            }
            YunEventRecord.writeFileFail(file, ex);
            throw ex;
        } catch (Throwable th) {
            YunEventRecord.readerWriterThrowable("uploadDeviceFileV5", th);
            throw Util.convertThrow(th);
        }
    }

    /**
     * V3 write with the same shape, using the V3 store loop and the V3 proxy pass.
     */
    public FileInfoV3 writeCloudFileV3(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final File file, final UploadCancelHandle cancel, final ProgressListener listener) throws YunException {
        int retryCount = 0;
        try {
            final FileInfoV3 fileInfo = this.uploadCloudFileV3(session, folder_id, groupid, name, device_id, file, cancel, listener, retryCount);
            YunEventRecord.writeFileSuccess(file);
            return fileInfo;
        } catch (YunException ex) {
            if (ex.needRetry() && Util.supportProxy() && CancelUtil.isNotCancelled(cancel)) {
                final FileInfoV3 fileInfo2 = this.writeCloudFileUseProxyV3(session, folder_id, groupid, name, device_id, file, cancel, listener);
                if (fileInfo2 != null) {
                    YunEventRecord.writeFileSuccess(file);
                    return fileInfo2;
                }
            }
            YunEventRecord.writeFileFail(file, ex);
            throw ex;
        } catch (Throwable th) {
            YunEventRecord.readerWriterThrowable("writeCloudFileV3", th);
            throw Util.convertThrow(th);
        }
    }

    /**
     * Knowledge write; root_folder_id, keepFilename and setLatestVersion travel unchanged through
     * the direct attempt and every proxy attempt.
     */
    public FileInfoV3 writeKnowledgeFileV3(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final File file, final UploadCancelHandle cancel, final String root_folder_id, final boolean keepFilename, final boolean setLatestVersion, final ProgressListener listener) throws YunException {
        int retryCount = 0;
        try {
            final FileInfoV3 fileInfo = this.uploadKnowledgeFileV3(session, folder_id, groupid, name, device_id, file, cancel, listener, retryCount, root_folder_id, keepFilename, setLatestVersion);
            YunEventRecord.writeFileSuccess(file);
            return fileInfo;
        } catch (YunException ex) {
            if (ex.needRetry() && Util.supportProxy() && CancelUtil.isNotCancelled(cancel)) {
                final FileInfoV3 fileInfo2 = this.writeKnowledgeFileUseProxyV3(session, folder_id, groupid, name, device_id, file, cancel, root_folder_id, keepFilename, setLatestVersion,listener);
                if (fileInfo2 != null) {
                    YunEventRecord.writeFileSuccess(file);
                    return fileInfo2;
                }
            }
            YunEventRecord.writeFileFail(file, ex);
            throw ex;
        } catch (Throwable th) {
            YunEventRecord.readerWriterThrowable("writeKnowledgeFileV3", th);
            throw Util.convertThrow(th);
        }
    }

    /**
     * Stream knowledge write. It logs no write events, and, as in the stream cloud write, the same
     * stream object is reused for every attempt.
     */
    public FileInfoV3 writeKnowledgeFileV3(final Session session, final String folder_id, final String groupid, final String name, final long size, final String sha1, final String device_id, final InputStream file, final UploadCancelHandle cancel, final String root_folder_id, final boolean keepFilename, final boolean setLatestVersion, final ProgressListener listener) throws YunException {
        try {
            return this.uploadKnowledgeFileV3(session, folder_id, groupid, name, size, sha1, device_id, file, cancel, listener, 0, root_folder_id, keepFilename, setLatestVersion);
        } catch (YunException ex) {
            if (ex.needRetry() && Util.supportProxy() && CancelUtil.isNotCancelled(cancel)) {
                final FileInfoV3 fileInfo2 = this.writeKnowledgeFileUseProxyV3(session, folder_id, groupid, name, size, sha1, device_id, file, cancel, root_folder_id, keepFilename, setLatestVersion, listener);
                if (fileInfo2 != null) {
                    return fileInfo2;
                }
            }
            throw ex;
        } catch (Throwable th) {
            YunEventRecord.readerWriterThrowable("writeKnowledgeFileV3", th);
            throw Util.convertThrow(th);
        }
    }

    /**
     * Roaming write with write events; every proxy attempt receives the same fileid as the direct
     * attempt.
     */
    public FileInfo writeRoamingFile(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final String fileid, final File file, final UploadCancelHandle cancel, final ProgressListener listener) throws YunException {
        int retryCount = 0;
        try {
            final FileInfo fileInfo = this.uploadRoamingFile(session, folder_id, groupid, name, device_id, fileid, file, cancel, listener, retryCount);
            YunEventRecord.writeFileSuccess(file);
            return fileInfo;
        } catch (YunException ex) {
            if (ex.needRetry() && Util.supportProxy() && CancelUtil.isNotCancelled(cancel)) {
                final FileInfo fileInfo2 = this.writeRoamingFileUseProxy(session, folder_id, groupid, name, device_id, fileid, file, cancel, listener);
                if (fileInfo2 != null) {
                    YunEventRecord.writeFileSuccess(file);
                    return fileInfo2;
                }
            }
            YunEventRecord.writeFileFail(file, ex);
            throw ex;
        } catch (Throwable th) {
            YunEventRecord.readerWriterThrowable("writeRoamingFile", th);
            throw Util.convertThrow(th);
        }
    }

    /**
     * Stream roaming write without write events; the stream object is shared by the direct attempt
     * and all proxy attempts.
     */
    public FileInfo writeRoamingFile(final Session session, final String folder_id, final String groupid, final String name, final long size, final String sha1, final String fileid, final String device_id, final InputStream file, final UploadCancelHandle cancel, final ProgressListener listener) throws YunException {
        try {
            return this.uploadRoamingFile(session, folder_id, groupid, name, size, sha1, fileid, device_id, file, cancel, listener, 0);
        } catch (YunException ex) {
            if (ex.needRetry() && Util.supportProxy() && CancelUtil.isNotCancelled(cancel)) {
                final FileInfo fileInfo2 = this.writeRoamingFileUseProxy(session, folder_id, groupid, name, size, sha1, fileid, device_id, file, cancel, listener);
                if (fileInfo2 != null) {
                    return fileInfo2;
                }
            }
            throw ex;
        } catch (Throwable th) {
            YunEventRecord.readerWriterThrowable("writeRoamingFile", th);
            throw Util.convertThrow(th);
        }
    }

    /**
     * Roaming V5 write; overwrite is passed down and becomes the force flag of the roaming V5
     * commit.
     */
    public FileInfoV3 writeRoamingFileV5(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final String fileid, final File file, final UploadCancelHandle cancel, final boolean overwrite, final ProgressListener listener) throws YunException {
        int retryCount = 0;
        try {
            final FileInfoV3 fileInfo = this.uploadRoamingFileV5(session, folder_id, groupid, name, device_id, fileid, file, cancel, listener, retryCount,overwrite);
            YunEventRecord.writeFileSuccess(file);
            return fileInfo;
        } catch (YunException ex) {
            if (ex.needRetry() && Util.supportProxy() && CancelUtil.isNotCancelled(cancel)) {
                final FileInfoV3 fileInfo2 = this.writeRoamingFileUseProxyV5(session, folder_id, groupid, name, device_id, fileid, file, cancel,overwrite, listener);
                if (fileInfo2 != null) {
                    YunEventRecord.writeFileSuccess(file);
                    return fileInfo2;
                }
            }
            YunEventRecord.writeFileFail(file, ex);
            throw ex;
        } catch (Throwable th) {
            YunEventRecord.readerWriterThrowable("writeRoamingFileV5", th);
            throw Util.convertThrow(th);
        }
    }

    // 依次切换代理重试上传，重试次数逐代理累乘
    public FileInfo writeCloudFileUseProxy(Session s, String directoryid, String groupid, String name,
                                            String device_id, File file, UploadCancelHandle cancel, ProgressListener listener) {
        FileInfo info = null;
        // One attempt per proxy address. The retry count sent to the server grows as a running
        // product: with two stores it is 2, 4, 12 and 48 for the first four proxies. The store
        // loop then adds its index, so the third proxy sends 12 and then 13. With one store
        // (kitType 2) the sequence is 1, 2, 6, 24.
        final List<String> proxy_ips = HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6);
        int count = getSupportStores().size();
        int count2 = 0;
        for (String proxy : proxy_ips) {
            // The proxy is set before each attempt, and the finally clears it after success or
            // failure, including the early returns. So neither the next proxy nor later direct
            // uploads inherit it.
            Util.setProxy(proxy);
            ++count2;
            count *= count2;
            try {
                info = this.uploadCloudFile(s, directoryid, groupid, name, device_id, file, cancel, listener, count);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, proxy);

                return info;
            } catch (YunException ex) {
                // Every failure is reported against its proxy. A non-retryable error ends the pass
                // and returns info. info is still null, because it is assigned only by an attempt
                // that succeeded and then returned at once.
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, proxy, ex);
                if (!ex.needRetry()) {
                    return info;
                }
            } finally {
                Util.cleanProxy();
            }
        }
        // Null when no proxy address was found or every proxy failed with a retryable error; the
        // caller then rethrows the direct attempt's exception. Exceptions other than YunException
        // are not caught here and leave the loop after the finally runs.
        return info;
    }

    /**
     * Stream form of the proxy pass above, with identical counting, reporting and cleanup; every
     * proxy attempt gets the same InputStream object.
     */
    public FileInfo writeCloudFileUseProxy(Session s, String directoryid, String groupid, String name, long size,
                                           String sha1, String icon, InputStream file, UploadCancelHandle cancel, ProgressListener listener) {
        FileInfo info = null;
        final List<String> proxy_ips = HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6);
        int count = getSupportStores().size();
        int count2 = 0;
        for (String proxy : proxy_ips) {
            Util.setProxy(proxy);
            ++count2;
            count *= count2;
            try {
                info = this.uploadCloudFile(s, directoryid, groupid, name, size, sha1, icon, file, cancel, listener, count);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, proxy);

                return info;
            } catch (YunException ex) {
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, proxy, ex);
                if (!ex.needRetry()) {
                    return info;
                }
            } finally {
                Util.cleanProxy();
            }
        }
        return info;
    }

    /**
     * Roaming proxy pass with the same counting, reporting and cleanup; here the loop index is
     * named i.
     */
    public FileInfo writeRoamingFileUseProxy(Session s, String directoryid, String groupid, String name, String device_id,
                                              String fileid, File file, UploadCancelHandle callback, ProgressListener listener) {
        FileInfo info = null;
        final List<String> proxy_ips = HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6);
        int count = getSupportStores().size();
        int i = 0;
        for (String proxy : proxy_ips) {
            Util.setProxy(proxy);
            ++i;
            count *= i;
            try {
                info = this.uploadRoamingFile(s, directoryid, groupid, name, device_id, fileid, file, callback, listener, count);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, proxy);

                return info;
            } catch (YunException ex) {
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, proxy, ex);
                if (!ex.needRetry()) {
                    return info;
                }
            } finally {
                Util.cleanProxy();
            }
        }
        return info;
    }

    /**
     * Stream roaming proxy pass, identical in counting and cleanup to the File form.
     */
    public FileInfo writeRoamingFileUseProxy(Session s, String directoryid, String groupid, String name, long size, String sha1,
                                             String fileid, String device_id, InputStream file, UploadCancelHandle callback, ProgressListener listener) {
        FileInfo info = null;
        final List<String> proxy_ips = HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6);
        int count = getSupportStores().size();
        int i = 0;
        for (String proxy : proxy_ips) {
            Util.setProxy(proxy);
            ++i;
            count *= i;
            try {
                info = this.uploadRoamingFile(s, directoryid, groupid, name, size, sha1, fileid, device_id, file, callback, listener, count);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, proxy);

                return info;
            } catch (YunException ex) {
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, proxy, ex);
                if (!ex.needRetry()) {
                    return info;
                }
            } finally {
                Util.cleanProxy();
            }
        }
        return info;
    }

    /**
     * V5 proxy pass; overwrite and auto_rename are forwarded to each attempt.
     */
    public FileInfoV3 writeCloudFileUseProxyV5(Session s, String directoryid, String groupid, String name,
                                                String device_id, File file,final Boolean overwrite,  final Boolean auto_rename, UploadCancelHandle cancel, ProgressListener listener) {
        FileInfoV3 info = null;
        final List<String> proxy_ips = HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6);
        int count = getSupportStores().size();
        int count2 = 0;
        for (String proxy : proxy_ips) {
            Util.setProxy(proxy);
            ++count2;
            count *= count2;
            try {
                info = this.uploadCloudFileV5(s, directoryid, groupid, name, device_id, file, overwrite, auto_rename, cancel, listener, count);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, proxy);
                return info;
            } catch (YunException ex) {
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, proxy, ex);
                if (!ex.needRetry()) {
                    return info;
                }
            } finally {
                Util.cleanProxy();
            }
        }
        return info;
    }

    /**
     * Device proxy pass; each attempt goes through the device store loop with did unchanged.
     */
    public FileInfoV3 writeDeviceFileUseProxyV5(Session s, String directoryid, String groupid, String name,
                                                String device_id, File file, final long did, final Boolean overwrite,  final Boolean auto_rename, UploadCancelHandle cancel, ProgressListener listener) {
        FileInfoV3 info = null;
        final List<String> proxy_ips = HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6);
        int count = getSupportStores().size();
        int count2 = 0;
        for (String proxy : proxy_ips) {
            Util.setProxy(proxy);
            ++count2;
            count *= count2;
            try {
                info = this.uploadDeviceFileV5(s, directoryid, groupid, name, device_id, file, overwrite, auto_rename, cancel, count, did, listener);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, proxy);
                return info;
            } catch (YunException ex) {
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, proxy, ex);
                if (!ex.needRetry()) {
                    return info;
                }
            } finally {
                Util.cleanProxy();
            }
        }
        return info;
    }

    /**
     * V3 proxy pass with the same counting and cleanup.
     */
    public FileInfoV3 writeCloudFileUseProxyV3(Session s, String directoryid, String groupid, String name,
                                                String device_id, File file, UploadCancelHandle cancel, ProgressListener listener) {
        FileInfoV3 info = null;
        final List<String> proxy_ips = HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6);
        int count = getSupportStores().size();
        int count2 = 0;
        for (String proxy : proxy_ips) {
            Util.setProxy(proxy);
            ++count2;
            count *= count2;
            try {
                info = this.uploadCloudFileV3(s, directoryid, groupid, name, device_id, file, cancel, listener, count);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, proxy);
                return info;
            } catch (YunException ex) {
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, proxy, ex);
                if (!ex.needRetry()) {
                    return info;
                }
            } finally {
                Util.cleanProxy();
            }
        }
        return info;
    }

    /**
     * Knowledge proxy pass for files; root_folder_id, keepFilename and setLatestVersion are
     * forwarded to every attempt.
     */
    public FileInfoV3 writeKnowledgeFileUseProxyV3(Session s, String directoryid, String groupid, String name,
                                                String device_id, File file, UploadCancelHandle cancel, final String root_folder_id, final boolean keepFilename, final boolean setLatestVersion, ProgressListener listener) {
        FileInfoV3 info = null;
        final List<String> proxy_ips = HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6);
        int count = getSupportStores().size();
        int count2 = 0;
        for (String proxy : proxy_ips) {
            Util.setProxy(proxy);
            ++count2;
            count *= count2;
            try {
                info = this.uploadKnowledgeFileV3(s, directoryid, groupid, name, device_id, file, cancel, listener, count, root_folder_id, keepFilename, setLatestVersion);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, proxy);
                return info;
            } catch (YunException ex) {
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, proxy, ex);
                if (!ex.needRetry()) {
                    return info;
                }
            } finally {
                Util.cleanProxy();
            }
        }
        return info;
    }

    /**
     * Knowledge proxy pass for streams; the same InputStream object is given to each proxy
     * attempt.
     */
    public FileInfoV3 writeKnowledgeFileUseProxyV3(Session s, String directoryid, String groupid, String name, long size,
                                                   String sha1, String device_id, InputStream file, UploadCancelHandle cancel, final String root_folder_id, final boolean keepFilename, final boolean setLatestVersion, ProgressListener listener) {
        FileInfoV3 info = null;
        final List<String> proxy_ips = HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6);
        int count = getSupportStores().size();
        int count2 = 0;
        for (String proxy : proxy_ips) {
            Util.setProxy(proxy);
            ++count2;
            count *= count2;
            try {
                info = this.uploadKnowledgeFileV3(s, directoryid, groupid, name, size, sha1, device_id, file, cancel, listener, count, root_folder_id, keepFilename, setLatestVersion);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, proxy);
                return info;
            } catch (YunException ex) {
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, proxy, ex);
                if (!ex.needRetry()) {
                    return info;
                }
            } finally {
                Util.cleanProxy();
            }
        }
        return info;
    }

    /**
     * Uploads a user resource in a single attempt, with no store loop, proxy retry or cancel
     * handle. The auth request gets null folder and parent ids, groupid in its del_fileid
     * position, no device id and retry count 0. s3 returns null without uploading; every other
     * store without a branch, including bigks3, obs and oss, is reported and returns null.
     */
    public ResourceInfo uploadUserResource(final Session session, final String groupid, final String name, final File file, final ProgressListener listener) throws YunException {
//        上传普通资源
        final UnivUploadAuthInfo authInfo = this.getUnivUploadAuthInfo(session, null, null, name, file, groupid, null, 0);
        if ("ks3".equalsIgnoreCase(authInfo.store)) {//ks3
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            final Ks3Upload upload = api.upload(ks3, file, listener, null);
            // User-resource commits put the client's result in the sha1 position. They pass null
            // for stoid, file_meta and tag everywhere except the kp branch.
            return yunQing.getUserResourceApi().commitUserResource(session, name, file.length(), upload.getNewfilename(), groupid, "ks3", null, null, null);
        } else if ("qcos".equalsIgnoreCase(authInfo.store)) { //qcos
            final TencentUploadAuthInfo tencent = authInfo.getTencentUploadAuthInfo();
            final TencentApi api = new TencentApi(yunQing.getModuleName());
            final String Sha1 = api.upload(tencent, file, listener, null);
            return yunQing.getUserResourceApi().commitUserResource(session, name, file.length(), Sha1, groupid, "qcos", null, null, null);
        } else if ("qn".equalsIgnoreCase(authInfo.store)) { //qn
            final QiNiuUploadInfo qiniu = authInfo.getQiNiuUploadInfo();
            final QiNiuApi api = new QiNiuApi(yunQing.getModuleName());
            QiNiuUploadResult result = api.upload(qiniu, file, listener);
            return yunQing.getUserResourceApi().commitUserResource(session, name, file.length(), result.sha1, groupid, "qn", null, null, null);
        } else if ("kp".equalsIgnoreCase(authInfo.store)) { //kp分块上传
            BlockInfos blockInfos = BlockInfos.parseFile(file);
            // The KP block request for a resource carries no folder or group id.
            KPUploadBlocksInfo kpUploadBlocksInfo = yunQing.getFileApi().requestBlockedUploadFile(session, null, null, file.length(), name, blockInfos);
            KPApi kpapi = new KPApi();
            String[] ext_info = kpapi.upload(kpUploadBlocksInfo, file, listener);
            return yunQing.getUserResourceApi().commitUserResource(session, name, file.length(), blockInfos.getSha1(), groupid, "kp", kpUploadBlocksInfo.stoid, kpUploadBlocksInfo.file_meta, ext_info);
        } else if ("s3".equalsIgnoreCase(authInfo.store)) {
            return null;
        } else {
            CoroutineErrors.report("unknown storage type!");
            return null;
        }
    }

    /**
     * Roaming V5 proxy pass; overwrite is forwarded to each attempt and ends up as the force flag
     * of the commit.
     */
    public FileInfoV3 writeRoamingFileUseProxyV5(Session s, String directoryid, String groupid, String name,
                                                  String device_id, String fileid, File file, UploadCancelHandle callback, final boolean overwrite, ProgressListener listener) {
        FileInfoV3 info = null;
        final List<String> proxy_ips = HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6);
        int count = getSupportStores().size();
        int i = 0;
        for (String proxy : proxy_ips) {
            Util.setProxy(proxy);
            ++i;
            count *= i;
            try {
                info = this.uploadRoamingFileV5(s, directoryid, groupid, name, device_id, fileid, file, callback, listener, count,overwrite);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, proxy);

                return info;
            } catch (YunException ex) {
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, proxy, ex);
                if (!ex.needRetry()) {
                    return info;
                }
            } finally {
                Util.cleanProxy();
            }
        }
        return info;
    }

    /**
     * Company file upload as a three-step transaction. requestFileUpload opens it,
     * Ks3Api.uploadCompanyFile transfers the file against it, and commitFileUpload closes it with
     * status "commited", the transaction's id and feedback, and the SHA-1 computed after the
     * transfer. There is no retry, store choice or event logging; any YunException ends the
     * upload.
     */
    public CFileInfo writeAppFile(final String groupid, final String folderid, final String name, final String device_id, final File file, final String del_fileid, final ProgressListener listener, final String secureGuid) throws YunException {
//        上传公司文件
        final long length = file.length();
        final CompanyFileAPi api = yunQing.getCompanyFileAPi();
        final CUploadTransaction transaction = api.requestFileUpload(groupid, folderid, name, length, null, device_id, del_fileid, secureGuid);
        final Ks3Api ks3Api = new Ks3Api(yunQing.getModuleName());
        ks3Api.uploadCompanyFile(transaction, file, listener, secureGuid);
        final String sha1 = FileUtil.getFileSHA1(file);
        final CHashes hashes = new CHashes("", sha1);
        // commitFileUpload returns a wrapper, and only its file field is returned.
        return api.commitFileUpload(groupid, folderid, name, transaction.id, "commited", transaction.feedback, hashes,secureGuid).file;
    }

    /**
     * In-memory company upload. available() on an unread ByteArrayInputStream is its byte count,
     * so it serves as the length. The sha1 argument goes to requestFileUpload in the position
     * where the File form passes del_fileid.
     */
    public CFileInfo writeAppFile(final String groupid, final String folderid, final String name, final String device_id, final ByteArrayInputStream file, final String sha1, final ProgressListener listener, final String secureGuid) throws YunException {
        final long length = file.available();

        final CompanyFileAPi api = yunQing.getCompanyFileAPi();
        final CUploadTransaction transaction = api.requestFileUpload(groupid, folderid, name, length, null, device_id, sha1, secureGuid);
        final Ks3Api ks3Api = new Ks3Api(yunQing.getModuleName());
        // mark and reset let the same bytes be read twice. For a 1000-byte buffer, the mark sits
        // at offset 0, the upload reads to 1000, reset returns to 0, the hash reads to 1000 again,
        // and the final reset leaves the stream at 0 for the caller. For a partly read buffer,
        // available() counts only the remaining bytes and the mark records the current offset.
        file.mark((int) length);
        ks3Api.uploadCompanyFile(transaction, file, listener, secureGuid);
        file.reset();
        file.mark((int) length);

        String newsha1 = FileUtil.getFileSHA1(file);
        file.reset();

        // The committed hash is the one computed from the buffer here, not the sha1 argument
        // passed to the request.
        final CHashes hashes = new CHashes("", newsha1);
        return api.commitFileUpload(groupid, folderid, name, transaction.id, "commited", transaction.feedback, hashes, secureGuid).file;
    }

    /**
     * Generic stream company upload: size and SHA-1 come from the caller, since the stream is read
     * only once. Here secureGuid comes before del_fileid in requestFileUpload. del_fileid is the
     * value given to uploadCompanyFile and commitFileUpload in the position where the File form
     * passes secureGuid.
     */
    public CFileInfo writeAppFile(final String groupid, final String folderid, final String name, final String device_id, final long size,
                                  final String sha1, final InputStream file, final String secureGuid, final ProgressListener listener, final String del_fileid) throws YunException {
        final CompanyFileAPi api = yunQing.getCompanyFileAPi();
        final CUploadTransaction transaction = api.requestFileUpload(groupid, folderid, name, size, null, device_id, secureGuid, del_fileid);
        final Ks3Api ks3Api = new Ks3Api(yunQing.getModuleName());
        ks3Api.uploadCompanyFile(transaction, file, size, listener, del_fileid);
        final CHashes hashes = new CHashes("", sha1);
        return api.commitFileUpload(groupid, folderid, name, transaction.id, "commited", transaction.feedback, hashes, del_fileid).file;
    }

    /**
     * Company upload through the session-based v2 API, using the same request, transfer and commit
     * sequence as writeAppFile. The SHA-1 is computed after the transfer, and device_id is passed
     * to both the transfer and the commit.
     */
    public CFileInfo writeVolumeFile(Session s, String groupid, String folderid, String name, File file, String secureguid, ProgressListener listener, final String device_id) throws YunException {
//      上传公司文件v2
        final long length = file.length();
        final CompanyFileAPi api = yunQing.getCompanyFileAPi();
        final CUploadTransaction transaction = api.requestFileUpload(s,groupid, folderid, length, null, name, secureguid, device_id);
        final Ks3Api ks3Api = new Ks3Api(yunQing.getModuleName());
        ks3Api.uploadCompanyFileV2(s, null, transaction, file, listener, device_id);
        final String sha1 = FileUtil.getFileSHA1(file);
        final CHashes hashes = new CHashes("", sha1);
        return api.commitFileUpload(s, groupid, folderid, transaction.id, "commited", transaction.feedback, hashes, device_id).file;
    }

    /**
     * In-memory v2 upload; mark and reset work as in the in-memory writeAppFile, so the buffer is
     * read twice and left at its starting offset.
     */
    public CFileInfo writeVolumeFile(Session s, String groupid, String folderid, String name, ByteArrayInputStream file, String secureguid, ProgressListener listener, final String device_id) throws YunException {
//      上传公司文件v2:内存流方式
        final long length = file.available();
        final CompanyFileAPi api = yunQing.getCompanyFileAPi();
        final CUploadTransaction transaction = api.requestFileUpload(s, groupid, folderid, length, null, name, secureguid, device_id);
        file.mark((int) length);
        final Ks3Api ks3Api = new Ks3Api(yunQing.getModuleName());
        ks3Api.uploadCompanyFileV2(s, null, transaction, file, listener, device_id);
        file.reset();
        file.mark((int) length);
        final String sha1 = FileUtil.getFileSHA1(file);
        file.reset();
        final CHashes hashes = new CHashes("", sha1);
        return api.commitFileUpload(s, groupid, folderid, transaction.id, "commited", transaction.feedback, hashes, device_id).file;
    }

    /**
     * Stream v2 upload. The stream is read once for the transfer, and the committed CHashes takes
     * the secureguid argument in the position where the other overloads put the computed SHA-1.
     * del_fileid goes to requestFileUpload where the File form passes secureguid.
     */
    public CFileInfo writeVolumeFile(Session s, String groupid, String folderid, String name, long size, String secureguid, InputStream file, String del_fileid, ProgressListener listener, String device_id) throws YunException {
//        上传公司文件V2:流方式
        final CompanyFileAPi api = yunQing.getCompanyFileAPi();
        final CUploadTransaction transaction = api.requestFileUpload(s,groupid, folderid, size, null, name, del_fileid, device_id);
        final Ks3Api ks3Api = new Ks3Api(yunQing.getModuleName());
        ks3Api.uploadCompanyFileV2(s, null, transaction, file, size, listener, device_id);
        final CHashes hashes = new CHashes("", secureguid);
        return api.commitFileUpload(s, groupid, folderid, transaction.id, "commited", transaction.feedback, hashes, device_id).file;
    }

    /**
     * Stream roaming attempt against the store the server picks. Size and SHA-1 come from the
     * caller, and only ks3, qcos, qn and bigks3 are handled; any other store, s3 and kp included,
     * is reported and returns null. Commits use the event-free roaming commit, with fileid, name
     * and device_id in its folder_id, groupid and name positions.
     */
    public FileInfo uploadRoamingFile(Session session, String folder_id, String groupid, String name, long size, String sha1, String fileid, String device_id, InputStream file, ProgressListener listener, String del_fileid, UploadCancelHandle cancel, int retry_count) throws YunException {
        UnivUploadAuthInfo authInfo = this.getUnivUploadAuthInfo(session, folder_id, groupid, name, size, sha1, null, del_fileid, retry_count);
        FileInfo fileInfo = null;
        if (authInfo.exist) { //秒传
            // The instant-upload commit uses the caller's sha1, since a stream cannot be hashed
            // here without consuming it.
            if ("ks3".equalsIgnoreCase(authInfo.store) || "bigks3".equalsIgnoreCase(authInfo.store)) {
                if (listener != null) {
                    listener.onProgress(0, size);
                }
                final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
                fileInfo = this.commitBlockRoamingFile(session, fileid, name, device_id, size, sha1, authInfo.store, null, null, ks3.object_key, (String[]) null);
                if (listener != null) {
                    listener.onProgress(size, size);
                }
                return fileInfo;
            }
        }

        if ("ks3".equalsIgnoreCase(authInfo.store)) {
//            小文件
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            // The stream clients take size and sha1 because they cannot read them from a File.
            final Ks3Upload upload = api.upload(ks3, file, size, sha1, listener, cancel);
            fileInfo = this.commitBlockRoamingFile(session, fileid, name, device_id, size, upload.getNewfilename(),
                    "ks3", null, null, ks3.object_key, (String[]) null);
        } else if ("qcos".equalsIgnoreCase(authInfo.store)) {
//            qcos小文件上传
            final TencentUploadAuthInfo tencent = authInfo.getTencentUploadAuthInfo();
            final TencentApi api = new TencentApi(yunQing.getModuleName());
            final String newSha1 = api.upload(tencent, file, size, sha1, listener, cancel);
            fileInfo = this.commitBlockRoamingFile(session, fileid, name, device_id, size,
                    newSha1, "qcos", null, null, null, (String[]) null);
        } else if ("qn".equalsIgnoreCase(authInfo.store)) {
//            七牛小文件上传
            final QiNiuUploadInfo qiniu = authInfo.getQiNiuUploadInfo();
            final QiNiuApi api = new QiNiuApi(yunQing.getModuleName());
            QiNiuUploadResult result = api.upload(qiniu, file, size, sha1, listener);
            fileInfo = this.commitBlockRoamingFile(session, fileid, name, device_id, size, result.sha1,
                    "qn", null, null, null, (String[]) null);
        } else if ("bigks3".equalsIgnoreCase(authInfo.store)) {
//            ks3大文件分块上传
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            // The big-file transfer gets a null listener, so progress is reported only by the
            // instant-upload branch and the smaller uploads.
            api.uploadBigFile(session, ks3, file, size, sha1, null);
            fileInfo = this.commitBlockRoamingFile(session, fileid, name, device_id, size, sha1,
                    "bigks3", null, null, ks3.object_key, (String[]) null);
        } else {
            CoroutineErrors.report("unknown storage type!");
            return null;
        }
        return fileInfo;
    }

    /**
     * Stream knowledge attempt that handles ks3, qcos, qn and bigks3 only; any other store is
     * reported and returns null. Every commit uses the event-free short commitKnowledgeFileV3,
     * which receives the store name and a null stoid.
     */
    public FileInfoV3 uploadKnowledgeFileV3(final Session session, final String folder_id, final String groupid, final String name, final long size,
                                            final String sha1, final String device_id, final InputStream file, final ProgressListener listener,
                                            final String secureGuid, final UploadCancelHandle cancel, final int retry_count, final String root_folder_id,
                                            final boolean keepFilename, final boolean setLatestVersion) throws YunException {
//        上传智能文件库文件:流方式
        UnivUploadAuthInfo authInfo = this.getUnivUploadAuthInfo(session, folder_id, groupid, name, size, sha1, null, secureGuid, retry_count, setLatestVersion);
        FileInfoV3 fileInfoV3 = null;
        if (authInfo.exist) { //秒传
            if ("ks3".equalsIgnoreCase(authInfo.store) || "bigks3".equalsIgnoreCase(authInfo.store)) {
                if (listener != null) {
                    listener.onProgress(0, size);
                }
                // The instant-upload commit passes the caller's sha1 and, unlike the File
                // knowledge form, sends no object key.
                fileInfoV3 = this.commitKnowledgeFileV3(session, folder_id, groupid, name, device_id, size, sha1, authInfo.store, null, root_folder_id, keepFilename);
                if (listener != null) {
                    listener.onProgress(size, size);
                }
                return fileInfoV3;
            }
        }
        if ("ks3".equalsIgnoreCase(authInfo.store)) {
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            // The upload runs as an argument of the commit call, so it finishes before the commit
            // request starts; its getNewfilename() fills the sha1 position.
            fileInfoV3 = this.commitKnowledgeFileV3(session, folder_id, groupid, name, device_id, size,
                    api.upload(ks3, file, size, sha1, listener, cancel).getNewfilename(), "ks3", null, root_folder_id, keepFilename);
        } else if ("qcos".equalsIgnoreCase(authInfo.store)) {
            final TencentUploadAuthInfo tencent = authInfo.getTencentUploadAuthInfo();
            final TencentApi api = new TencentApi(yunQing.getModuleName());
            fileInfoV3 = this.commitKnowledgeFileV3(session, folder_id, groupid, name, device_id, size,
                    api.upload(tencent, file, size, sha1, listener, cancel), "qcos", null, root_folder_id, keepFilename);
        } else if ("qn".equalsIgnoreCase(authInfo.store)) {
            final QiNiuUploadInfo qiniu = authInfo.getQiNiuUploadInfo();
            final QiNiuApi api = new QiNiuApi(yunQing.getModuleName());
            fileInfoV3 = this.commitKnowledgeFileV3(session, folder_id, groupid, name, device_id, size,
                    api.upload(qiniu, file, size, sha1, listener).sha1, "qn", null, root_folder_id, keepFilename);
        } else if ("bigks3".equalsIgnoreCase(authInfo.store)) {
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            // The big-file transfer gets a null listener and returns nothing used by the commit;
            // the caller's sha1 is committed.
            api.uploadBigFile(session, ks3, file, size, sha1, null);
            fileInfoV3 = this.commitKnowledgeFileV3(session, folder_id, groupid, name, device_id, size, sha1, "bigks3", null, root_folder_id, keepFilename);
        } else {
            CoroutineErrors.report("unknown storage type!");
            return null;
        }
        return fileInfoV3;
    }

    /**
     * Stream cloud attempt, structured like the stream roaming upload: it handles ks3, qcos, qn
     * and bigks3 only. It commits through the event-free commitBlockCloudFile, with icon in the
     * device_id position.
     */
    public FileInfo uploadCloudFile(final Session session, final String folder_id, final String groupid, final String name, final long size, final String sha1, final String icon, final InputStream file, final ProgressListener listener, final String fileid, final UploadCancelHandle cancel, final int retry_count) throws YunException {
        UnivUploadAuthInfo authInfo = this.getUnivUploadAuthInfo(session, folder_id, groupid, name, size, sha1, null, fileid, retry_count);
        FileInfo fileInfo = null;
        if (authInfo.exist) { //秒传
            if ("ks3".equalsIgnoreCase(authInfo.store) || "bigks3".equalsIgnoreCase(authInfo.store)) {
                if (listener != null) {
                    listener.onProgress(0, size);
                }
                final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
                fileInfo = this.commitBlockCloudFile(session, folder_id, groupid, name, icon, size, sha1, authInfo.store, null, null, ks3.object_key, (String[]) null);
                if (listener != null) {
                    listener.onProgress(size, size);
                }
                return fileInfo;
            }
        }

        if ("ks3".equalsIgnoreCase(authInfo.store)) {
//            ks3小文件上传
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            final Ks3Upload upload = api.upload(ks3, file, size, sha1, listener, cancel);
            fileInfo = this.commitBlockCloudFile(session, folder_id, groupid, name, icon, size, upload.getNewfilename(), "ks3", null, null, ks3.object_key, (String[]) null);

        } else if ("qcos".equalsIgnoreCase(authInfo.store)) {
//            qcos对象上传
            final TencentUploadAuthInfo tencent = authInfo.getTencentUploadAuthInfo();
            final TencentApi api = new TencentApi(yunQing.getModuleName());
            final String newSha1 = api.upload(tencent, file, size, sha1, listener, cancel);
            fileInfo = this.commitBlockCloudFile(session, folder_id, groupid, name, icon, size, newSha1, "qcos", null, null, null, (String[]) null);

        } else if ("qn".equalsIgnoreCase(authInfo.store)) {
//          七牛小文件上传
            final QiNiuUploadInfo qiniu = authInfo.getQiNiuUploadInfo();
            final QiNiuApi api = new QiNiuApi(yunQing.getModuleName());
            QiNiuUploadResult result = api.upload(qiniu, file, size, sha1, listener);

            fileInfo = this.commitBlockCloudFile(session, folder_id, groupid, name, icon, size, result.sha1, "qn", null, null, null, (String[]) null);
        } else if ("bigks3".equalsIgnoreCase(authInfo.store)) {
//            ks3大文件分块上传
            final KS3UploadAuthInfo ks3 = authInfo.getKS3UploadAuthInfo();
            final Ks3Api api = new Ks3Api(yunQing.getModuleName());
            api.uploadBigFile(session, ks3, file, size, sha1, null);
            fileInfo = this.commitBlockCloudFile(session, folder_id, groupid, name, icon, size, sha1, "bigks3", null, null, ks3.object_key, (String[]) null);
        } else {
            CoroutineErrors.report("unknown storage type!");
            return null;
        }
        return fileInfo;
    }

    /**
     * Device store loop: one attempt per name from getSupportStores, with the retry count raised
     * by the store index. With two stores and retry_count 0, the first store is tried with 0. A
     * retryable failure moves to the second store with 1, and a failure there is rethrown because
     * it is the last store. A cancellation or a non-retryable result code rethrows at once.
     */
    public FileInfoV3 uploadDeviceFileV5(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final File file, final Boolean overwrite, final Boolean auto_rename, final UploadCancelHandle cancel, final int retry_count, final long did, final ProgressListener listener) throws YunException {
        final List<String> supportStores = getSupportStores();
        //直连 分块失败 重试逻辑
        int count = supportStores.size();
        for (int i = 0; i < supportStores.size(); i++) {
            try {
                // retry_count plus the store index is what getUnivUploadAuthInfo logs and forwards
                // for this store attempt.
                return this.uploadDeviceFileV5(session, folder_id, groupid, name, device_id, file, listener, supportStores.get(i), overwrite, auto_rename, cancel, retry_count + i, did);
            } catch (YunException ex) {
                if (i == count - 1 || YunFileWriter.unSupportCdnRetry(ex, cancel)) {
                    throw ex;
                }
            }
        }
        // Reached only if the store list were empty, which getSupportStores never returns, since
        // the last iteration always either returns or rethrows.
        CoroutineErrors.report("unknown storage type!");
        return null;
    }

    /**
     * V3 store loop; the store name goes in the secureGuid position of the single attempt, and a
     * null result from it is returned as is.
     */
    public FileInfoV3 uploadCloudFileV3(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final File file, final UploadCancelHandle cancel, final ProgressListener listener, final int retry_count) throws YunException {
        final List<String> supportStores = getSupportStores();
        //直连 分块失败 重试逻辑
        int count = supportStores.size();
        for (int i = 0; i < supportStores.size(); i++) {
            try {
                return this.uploadCloudFileV3(session, folder_id, groupid, name, device_id, file, listener, supportStores.get(i), cancel, retry_count + i);
            } catch (YunException ex) {
                if (i == count - 1 || YunFileWriter.unSupportCdnRetry(ex, cancel)) {
                    throw ex;
                }
            }
        }
        CoroutineErrors.report("unknown storage type!");
        return null;
    }

    /**
     * Knowledge store loop for files, with the same counting and stop rules as the device loop.
     */
    public FileInfoV3 uploadKnowledgeFileV3(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final File file, final UploadCancelHandle cancel, final ProgressListener listener, final int retry_count, final String root_folder_id, final boolean keepFilename, final boolean setLatestVersion) throws YunException {
        final List<String> supportStores = getSupportStores();
        //直连 分块失败 重试逻辑
        int count = supportStores.size();
        for (int i = 0; i < supportStores.size(); i++) {
            try {
                return this.uploadKnowledgeFileV3(session, folder_id, groupid, name, device_id, file, listener, supportStores.get(i), cancel, retry_count + i, root_folder_id, keepFilename, setLatestVersion);
            } catch (YunException ex) {
                if (i == count - 1 || YunFileWriter.unSupportCdnRetry(ex, cancel)) {
                    throw ex;
                }
            }
        }
        CoroutineErrors.report("unknown storage type!");
        return null;
    }

    /**
     * Knowledge store loop for streams; the same InputStream object is given to each store
     * attempt.
     */
    public FileInfoV3 uploadKnowledgeFileV3(final Session session, final String folder_id, final String groupid, final String name, final long size, final String sha1, final String device_id, final InputStream file, final UploadCancelHandle cancel, final ProgressListener listener, final int retry_count, final String root_folder_id, final boolean keepFilename, final boolean setLatestVersion) throws YunException {
        final List<String> supportStores = getSupportStores();
        //直连 分块失败 重试逻辑
        int count = supportStores.size();
        for (int i = 0; i < supportStores.size(); i++) {
            try {
                return this.uploadKnowledgeFileV3(session, folder_id, groupid, name, size, sha1, device_id, file, listener, supportStores.get(i), cancel, retry_count + i, root_folder_id, keepFilename, setLatestVersion);
            } catch (YunException ex) {
                if (i == count - 1 || YunFileWriter.unSupportCdnRetry(ex, cancel)) {
                    throw ex;
                }
            }
        }
        CoroutineErrors.report("unknown storage type!");
        return null;
    }

    /**
     * V5 cloud store loop; overwrite and auto_rename are passed unchanged to each store attempt.
     */
    public FileInfoV3 uploadCloudFileV5(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final File file, final Boolean overwrite, final Boolean auto_rename, final UploadCancelHandle cancel, final ProgressListener listener, final int retry_count) throws YunException {
        final List<String> supportStores = getSupportStores();
        //直连 分块失败 重试逻辑
        int count = supportStores.size();
        for (int i = 0; i < supportStores.size(); i++) {
            try {
                return this.uploadCloudFileV5(session, folder_id, groupid, name, device_id, file, listener, supportStores.get(i), overwrite, auto_rename, cancel, retry_count + i);
            } catch (YunException ex) {
                if (i == count - 1 || YunFileWriter.unSupportCdnRetry(ex, cancel)) {
                    throw ex;
                }
            }
        }
        CoroutineErrors.report("unknown storage type!");
        return null;
    }

    /**
     * Roaming V5 store loop; force reaches the single attempt as its overwrite argument.
     */
    public FileInfoV3 uploadRoamingFileV5(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final String fileid, final File file, final UploadCancelHandle cancel, final ProgressListener listener, final int retry_count,final boolean force) throws YunException {
        final List<String> supportStores = getSupportStores();
        //直连 分块失败 重试逻辑
        int count = supportStores.size();
        for (int i = 0; i < supportStores.size(); i++) {
            try {
                return this.uploadRoamingFileV5(session, folder_id, groupid, name, device_id, fileid, file, listener, supportStores.get(i), cancel, retry_count + i ,force);
            } catch (YunException ex) {
                if (i == count - 1 || YunFileWriter.unSupportCdnRetry(ex, cancel)) {
                    throw ex;
                }
            }
        }
        CoroutineErrors.report("unknown storage type!");
        return null;
    }

    /**
     * Roaming store loop for files; the store name goes in the attempt's secureguid position.
     */
    public FileInfo uploadRoamingFile(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final String fileid, final File file, final UploadCancelHandle cancel, final ProgressListener listener, final int retry_count) throws YunException {
        final List<String> supportStores = getSupportStores();
        //直连 分块失败 重试逻辑
        int count = supportStores.size();
        for (int i = 0; i < supportStores.size(); i++) {
            try {
                return this.uploadRoamingFile(session, folder_id, groupid, name, device_id, fileid, file, listener, supportStores.get(i), cancel, retry_count + i);
            } catch (YunException ex) {
                if (i == count - 1 || YunFileWriter.unSupportCdnRetry(ex, cancel)) {
                    throw ex;
                }
            }
        }
        CoroutineErrors.report("unknown storage type!");
        return null;
    }

    /**
     * Roaming store loop for streams; the store name goes in the attempt's del_fileid position.
     */
    public FileInfo uploadRoamingFile(final Session session, final String folder_id, final String groupid, final String name, final long size, final String sha1, final String fileid, final String device_id, final InputStream file, final UploadCancelHandle cancel, final ProgressListener listener, final int retry_count) throws YunException {
        final List<String> supportStores = getSupportStores();
        //直连 分块失败 重试逻辑
        int count = supportStores.size();
        for (int i = 0; i < supportStores.size(); i++) {
            try {
                return this.uploadRoamingFile(session, folder_id, groupid, name, size, sha1, fileid, device_id, file, listener, supportStores.get(i), cancel, retry_count + i);
            } catch (YunException ex) {
                if (i == count - 1 || YunFileWriter.unSupportCdnRetry(ex, cancel)) {
                    throw ex;
                }
            }
        }
        CoroutineErrors.report("unknown storage type!");
        return null;
    }

    /**
     * Cloud store loop for files. writeCloudFile calls it with 0, and the proxy pass calls it with
     * the running product as retry_count.
     */
    public FileInfo uploadCloudFile(final Session session, final String folder_id, final String groupid, final String name, final String device_id, final File file, final UploadCancelHandle cancel, final ProgressListener listener, final int retry_count) throws YunException {
        final List<String> supportStores = getSupportStores();
        //直连 分块失败 重试逻辑
        int count = supportStores.size();
        for (int i = 0; i < supportStores.size(); i++) {
            try {
                return this.uploadCloudFile(session, folder_id, groupid, name, device_id, file, listener, supportStores.get(i), cancel, retry_count + i);
            } catch (YunException ex) {
                if (i == count - 1 || YunFileWriter.unSupportCdnRetry(ex, cancel)) {
                    throw ex;
                }
            }
        }
        CoroutineErrors.report("unknown storage type!");
        return null;
    }

    /**
     * Cloud store loop for streams; the store name goes in the attempt's fileid position.
     */
    public FileInfo uploadCloudFile(final Session session, final String folder_id, final String groupid, final String name, final long size, final String sha1, final String icon, final InputStream file, final UploadCancelHandle cancel, final ProgressListener listener, final int retry_count) throws YunException {
        final List<String> supportStores = getSupportStores();
        //直连 分块失败 重试逻辑
        int count = supportStores.size();
        for (int i = 0; i < supportStores.size(); i++) {
            try {
                return this.uploadCloudFile(session, folder_id, groupid, name, size, sha1, icon, file, listener, supportStores.get(i), cancel, retry_count + i);
            } catch (YunException ex) {
                if (i == count - 1 || YunFileWriter.unSupportCdnRetry(ex, cancel)) {
                    throw ex;
                }
            }
        }
        CoroutineErrors.report("unknown storage type!");
        return null;
    }
}
