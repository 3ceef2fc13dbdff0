package cn.norvavio.yunkit.api.qing;

import cn.norvavio.yunkit.YunFileWriter;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.BlockInfos;
import cn.norvavio.yunkit.model.qing.FileInfo;
import cn.norvavio.yunkit.model.qing.KPUploadBlocksInfo;
import cn.norvavio.yunkit.model.qing.KS3BlockUploadInfo;
import cn.norvavio.yunkit.model.qing.UnivDownloadInfo;
import cn.norvavio.yunkit.model.qing.UnivUploadAuthInfo;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.util.TextUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThrowHelper;

/**
 * Upload and download requests of the drive's file API: ask where to put or get content, then
 * commit what was stored.
 */
public class QingFileApi extends QingBaseApi {

    private static JSONArray toJsonArray(String[] values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (String value : values) {
                array.put(value);
            }
        }
        return array;
    }

    /**
     * Block-store upload: the server answers with the blocks it still needs.
     */
    public KPUploadBlocksInfo requestBlockedUploadFile(Session session, String folderId, String groupId, long size,
                                                       String name, BlockInfos blockInfos) throws YunException {
        SignReqBuilder builder = createBuilder(session.getKeyPair(), 2);
        builder.addApiAlias("requestBlockedUploadFile");
        builder.addPath("/api/files/upload/block");
        builder.addBody("groupid", groupId);
        builder.addBody("parentid", folderId);
        builder.addBody("name", name);
        builder.addBody("size", size);
        builder.addBody("sha1", blockInfos.getSha1());
        builder.addBody("blocks", blockInfos.getBlocks());
        JSONObject json = execute(builder.buildRequest());
        try {
            return KPUploadBlocksInfo.fromJsonObject(json);
        } catch (JSONException e) {
            ThrowHelper.throwYunJsonException(json, e);
            return null;
        }
    }

    /**
     * Commits content stored in an object store under key; tag is the store's ETag.
     */
    public FileInfo commitFile(Session session, String folderId, String groupId, String name, long size, String tag,
                               String key, String deviceId, String store) throws YunException {
        SignReqBuilder builder = createBuilder(session.getKeyPair(), 2);
        builder.addApiAlias("commitFile");
        builder.addPath("/api/files/commit");
        builder.addBody("groupid", groupId);
        builder.addBody("parentid", folderId);
        builder.addBody("name", name);
        builder.addBody("size", size);
        builder.addBody("etag", tag);
        builder.addBody("key", key);
        builder.addBody("store", store);
        if (!TextUtil.isEmpty(deviceId)) {
            builder.addBody("device_id", deviceId);
        }
        return fromJson(FileInfo.class, execute(builder.buildRequest()));
    }

    public FileInfo commitRoamingFile(Session session, String deviceId, String name, long size, String tag, String key,
                                      String fileId, String store) throws YunException {
        SignReqBuilder builder = createRoamingBuilder(session.getKeyPair(), 2);
        builder.addApiAlias("commitRoamingFile");
        builder.addPath("/api/roamingfiles/commit");
        builder.addBody("device_id", deviceId);
        builder.addBody("name", name);
        builder.addBody("size", size);
        builder.addBody("etag", tag);
        builder.addBody("key", key);
        builder.addBody("store", store);
        if (!TextUtil.isEmpty(fileId)) {
            builder.addBody("fileid", fileId);
        }
        return fromJson(FileInfo.class, execute(builder.buildRequest()));
    }

    /**
     * Asks which store takes the upload; the answer carries that store's authorization.
     */
    public UnivUploadAuthInfo requestUnivUpload(Session session, String deviceId, String folderId, String parentId,
                                                String name, String sha1, long size, String delFileId, boolean supportStores,
                                                int retryCount, boolean knowledgeSvr) throws YunException {
        SignReqBuilder builder = createBuilder(session.getKeyPair(), 2);
        builder.addApiAlias("requestUnivUpload");
        builder.addPath(knowledgeSvr ? "/api/knowledge/files/upload/request" : "/api/files/upload/request");
        builder.addBody("groupid", folderId);
        builder.addBody("parentid", parentId);
        builder.addBody("name", name);
        builder.addBody("sha1", sha1);
        builder.addBody("size", size);
        builder.addBody("retry_count", retryCount);
        if (!TextUtil.isEmpty(deviceId)) {
            builder.addBody("device_id", deviceId);
        }
        if (!TextUtil.isEmpty(delFileId)) {
            builder.addBody("del_fileid", delFileId);
        }
        String store = supportStores ? TextUtil.join(',', YunFileWriter.getSupportStores()) : null;
        if (store != null) {
            builder.addBody("stores", store);
        }
        return UnivUploadAuthInfo.fromJsonObject(execute(builder.buildRequest(), true), store);
    }

    public FileInfo commitUpdateUnivBlockRoamingFile(Session session, String folderId, String groupId, String name, long size,
                                                     String sha1, String store, String stoid, String fileMeta, String objId,
                                                     String[] tags) throws YunException {
        SignReqBuilder builder = createRoamingBuilder(session.getKeyPair(), 2);
        builder.addApiAlias("commitUpdateUnivBlockRoamingFile");
        builder.addPath("/api/roamingfiles/upload/commit");
        addBlockCommit(builder, folderId, groupId, name, size, sha1, store, stoid, fileMeta, objId, tags);
        return fromJson(FileInfo.class, execute(builder.buildRequest()));
    }

    public FileInfo commitUnivBlockFile(Session session, String folderId, String groupId, String name, String deviceId,
                                        long size, String sha1, String store, String stoid, String fileMeta, String objId,
                                        String[] tags) throws YunException {
        SignReqBuilder builder = createBuilder(session.getKeyPair(), 2);
        builder.addApiAlias("commitUnivBlockFile");
        builder.addPath("/api/files/upload/commit");
        addBlockCommit(builder, folderId, groupId, name, size, sha1, store, stoid, fileMeta, objId, tags);
        if (!TextUtil.isEmpty(deviceId)) {
            builder.addBody("device_id", deviceId);
        }
        return fromJson(FileInfo.class, execute(builder.buildRequest()));
    }

    void addBlockCommit(SignReqBuilder builder, String folderId, String groupId, String name, long size, String sha1,
                        String store, String stoid, String fileMeta, String objId, String[] tags) {
        builder.addBody("groupid", groupId);
        builder.addBody("parentid", folderId);
        builder.addBody("name", name);
        builder.addBody("size", size);
        builder.addBody("sha1", sha1);
        builder.addBody("store", store);
        builder.addBody("stoid", stoid);
        builder.addBody("file_meta", fileMeta);
        if (!TextUtil.isEmpty(objId)) {
            builder.addBody("obj_id", objId);
        }
        if (tags != null) {
            builder.addBody("ext_info", toJsonArray(tags));
        }
    }

    /**
     * One step of a KS3 multipart upload ("uploading", "complete" or "abort"): the server signs
     * the request to send to KS3.
     */
    public KS3BlockUploadInfo requestKs3BlockInfo(Session session, String objectKey, String action, String uploadId,
                                                  String contentType, int blockIndex) throws YunException {
        SignReqBuilder builder = createBuilder(session.getKeyPair(), 2);
        builder.addApiAlias("requestKs3BlockInfo");
        builder.addPath("/api/ks3/multipart");
        builder.addBody("object_key", objectKey);
        builder.addBody("action", action);
        builder.addBody("upload_id", uploadId);
        builder.addBody("content_type", contentType);
        builder.addBody("part_number", blockIndex);
        return KS3BlockUploadInfo.fromJsonObject(execute(builder.buildRequest()));
    }

    public UnivDownloadInfo requestUnivDownloadFile(Session session, boolean forcePublic, String storeType, String fileId)
            throws YunException {
        return requestDownload(session, "requestUnivDownloadFile", "/api/files/" + fileId + "/download", forcePublic, storeType);
    }

    public UnivDownloadInfo requestUnivDownloadHistoryFile(Session session, boolean forcePublic, String storeType, String fileId)
            throws YunException {
        return requestDownload(session, "requestUnivDownloadHistoryFile", "/api/historyfiles/" + fileId + "/download", forcePublic, storeType);
    }

    private UnivDownloadInfo requestDownload(Session session, String alias, String path, boolean forcePublic, String storeType)
            throws YunException {
        SignReqBuilder builder = createBuilder(session.getKeyPair(), 0);
        builder.addApiAlias(alias);
        builder.addPath(path);
        builder.addParameter("support_store", storeType);
        builder.addParameter("isblocks", false);
        if (forcePublic) {
            builder.addParameter("force_public", true);
        }
        return UnivDownloadInfo.fromJsonObject(execute(builder.buildRequest(), true), storeType);
    }
}
