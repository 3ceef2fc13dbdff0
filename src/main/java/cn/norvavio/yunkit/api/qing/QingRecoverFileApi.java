package cn.norvavio.yunkit.api.qing;

import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.FileInfo;
import cn.norvavio.yunkit.model.qing.UnivUploadAuthInfo;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.util.TextUtil;


/**
 * Upload requests that put recovered files back into the drive.
 */
public class QingRecoverFileApi extends QingFileApi {

    public UnivUploadAuthInfo requestUnivUpload(Session session, String stores, String name, String sha1, String md5,
                                                long size, String extra) throws YunException {
        SignReqBuilder builder = createBuilder(session.getKeyPair(), 2);
        builder.addApiAlias("recoverRequestUnivUpload");
        builder.addPath("/api/recover/files/upload/request");
        builder.addBody("name", name);
        builder.addBody("sha1", sha1);
        builder.addBody("md5", md5);
        builder.addBody("size", size);
        builder.addBody("stores", stores);
        if (!TextUtil.isEmpty(extra)) {
            builder.addBody("extra", extra);
        }
        return UnivUploadAuthInfo.fromJsonObject(execute(builder.buildRequest(), true), stores);
    }

    public FileInfo commitUnivBlockFile(Session session, String parentId, String groupPath, String name, String path,
                                        long size, String sha1, String store, String stoid, String fileMeta, String objectKey,
                                        String groupId, boolean recover, String[] etags) throws YunException {
        SignReqBuilder builder = createBuilder(session.getKeyPair(), 2);
        builder.addApiAlias("recoverCommitUnivBlockFile");
        builder.addPath("/api/recover/files/upload/commit");
        addBlockCommit(builder, parentId, groupId, name, size, sha1, store, stoid, fileMeta, objectKey, etags);
        builder.addBody("group_path", groupPath);
        builder.addBody("path", path);
        builder.addBody("recover", recover);
        return fromJson(FileInfo.class, execute(builder.buildRequest()));
    }

    public FileInfo commitUpdateUnivBlockRoamingFile(Session session, String fileId, String path, String name, long size,
                                                     String sha1, String store, String stoid, String fileMeta, String objectKey,
                                                     boolean recover, String[] etags) throws YunException {
        SignReqBuilder builder = createRoamingBuilder(session.getKeyPair(), 2);
        builder.addApiAlias("recoverCommitUpdateUnivBlockRoamingFile");
        builder.addPath("/api/recover/roamingfiles/upload/commit");
        addBlockCommit(builder, null, null, name, size, sha1, store, stoid, fileMeta, objectKey, etags);
        builder.addBody("fileid", fileId);
        builder.addBody("path", path);
        builder.addBody("recover", recover);
        return fromJson(FileInfo.class, execute(builder.buildRequest()));
    }
}
