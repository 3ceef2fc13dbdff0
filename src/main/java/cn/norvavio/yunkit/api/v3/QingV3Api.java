package cn.norvavio.yunkit.api.v3;

import cn.norvavio.yunkit.api.qing.QingBaseApi;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.v3.FileInfoV3;
import cn.norvavio.yunkit.util.TextUtil;

/**
 * v3 file commits: a new file from stored content, or a file in the knowledge space.
 */
public class QingV3Api extends QingBaseApi {

    public FileInfoV3 newFile(Session session, String folderId, String groupId, String name, long size, String sha1,
                              String etag, String stoid, String store) throws YunException {
        SignReqBuilder builder = createBuilder(session.getKeyPair(), 2);
        builder.addApiAlias("newFileV3");
        builder.addPath("/api/v3/groups/" + groupId + "/files");
        addFile(builder, folderId, name, size, sha1, etag, stoid, store);
        return fromJson(FileInfoV3.class, execute(builder.buildRequest()));
    }

    public FileInfoV3 commitKnowledgeFile(Session session, String folderId, String groupId, String name, long size,
                                          String sha1, String etag, String stoid, String rootFolderId, String store,
                                          String deviceId, boolean keepFilename) throws YunException {
        SignReqBuilder builder = createBuilder(session.getKeyPair(), 2);
        builder.addApiAlias("commitKnowledgeFile");
        builder.addPath("/api/v3/knowledge/groups/" + groupId + "/files");
        addFile(builder, folderId, name, size, sha1, etag, stoid, store);
        builder.addBody("root_folder_id", rootFolderId);
        builder.addBody("keep_filename", keepFilename);
        if (!TextUtil.isEmpty(deviceId)) {
            builder.addBody("device_id", deviceId);
        }
        return fromJson(FileInfoV3.class, execute(builder.buildRequest()));
    }

    private void addFile(SignReqBuilder builder, String folderId, String name, long size, String sha1, String etag,
                         String stoid, String store) {
        builder.addBody("parentid", folderId);
        builder.addBody("name", name);
        builder.addBody("size", size);
        builder.addBody("sha1", sha1);
        builder.addBody("stoid", stoid);
        builder.addBody("store", store);
        if (!TextUtil.isEmpty(etag)) {
            builder.addBody("etag", etag);
        }
    }
}
