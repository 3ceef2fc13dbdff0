package cn.norvavio.yunkit.api.company;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.YunContext;
import cn.norvavio.yunkit.api.qing.QingBaseApi;
import cn.norvavio.yunkit.api.sign.DriveReqBuilder;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.company.CCommitInfo;
import cn.norvavio.yunkit.model.company.CFileDownloadInfo;
import cn.norvavio.yunkit.model.company.CHashes;
import cn.norvavio.yunkit.model.company.CUploadTransaction;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.session.SignKeyPair;
import cn.norvavio.yunkit.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThrowHelper;

/**
 * Files of an app's namespace and of volumes in a company drive: upload transactions that are
 * requested, continued with "next" pages and committed, and download addresses.
 */
public class CompanyFileAPi extends QingBaseApi {

    private static SignKeyPair contextKeyPair() {
        YunContext context = YunConfig.instance().getContext();
        Session session = context != null ? context.getSession() : null;
        return session != null ? session.getKeyPair() : SignKeyPair.EMPTY;
    }

    private SignReqBuilder builder(String server, SignKeyPair keyPair, int type, String alias) {
        SignReqBuilder builder = TextUtil.isEmpty(server) ? createBuilder(keyPair, type)
                : new DriveReqBuilder(server, keyPair, type);
        builder.addApiAlias(alias);
        return builder;
    }

    private static void addHashes(SignReqBuilder builder, CHashes hashes) {
        if (hashes != null) {
            Map<String, String> values = new HashMap<>();
            values.put("md5", hashes.md5);
            values.put("sha1", hashes.sha1);
            builder.addBody("hashes", new JSONObject(values));
        }
    }

    private CUploadTransaction transaction(SignReqBuilder builder) throws YunException {
        JSONObject json = execute(builder.buildRequest());
        try {
            return CUploadTransaction.fromJsonObject(json);
        } catch (JSONException e) {
            ThrowHelper.throwYunJsonException(json, e);
            return null;
        }
    }

    private CCommitInfo commit(SignReqBuilder builder) throws YunException {
        JSONObject json = execute(builder.buildRequest());
        try {
            return CCommitInfo.fromJsonObject(json);
        } catch (JSONException e) {
            ThrowHelper.throwYunJsonException(json, e);
            return null;
        }
    }

    private CFileDownloadInfo download(SignReqBuilder builder) throws YunException {
        JSONObject json = execute(builder.buildRequest());
        try {
            return CFileDownloadInfo.fromJsonObject(json);
        } catch (JSONException e) {
            ThrowHelper.throwYunJsonException(json, e);
            return null;
        }
    }

    public CUploadTransaction requestFileUpload(String appId, String namespace, String name, long size, CHashes hashes,
                                                String deviceId, String delFileId, String secureGuid) throws YunException {
        SignReqBuilder builder = builder(null, contextKeyPair(), 2, "requestAppFileUpload");
        builder.addPath("/api/apps/" + appId + "/namespaces/" + namespace + "/files/upload");
        builder.addBody("name", name);
        builder.addBody("size", size);
        addHashes(builder, hashes);
        builder.addBody("device_id", deviceId);
        builder.addBody("del_fileid", delFileId);
        builder.addBody("secure_guid", secureGuid);
        return transaction(builder);
    }

    public CUploadTransaction requestFileUpload(Session session, String groupId, String folderId, long size, CHashes hashes,
                                                String name, String secureGuid, String deviceId) throws YunException {
        SignReqBuilder builder = builder(null, session.getKeyPair(), 2, "requestVolumeFileUpload");
        builder.addPath("/api/volumes/" + groupId + "/folders/" + folderId + "/files/upload");
        builder.addBody("name", name);
        builder.addBody("size", size);
        addHashes(builder, hashes);
        builder.addBody("device_id", deviceId);
        builder.addBody("secure_guid", secureGuid);
        return transaction(builder);
    }

    /**
     * The next page of upload requests of a transaction.
     */
    public CUploadTransaction requestFileUploadNext(Session session, String fileId, String next, String cookie)
            throws YunException {
        SignReqBuilder builder = builder(null, session.getKeyPair(), 2, "requestFileUploadNext");
        builder.addPath("/api/files/" + fileId + "/upload/next");
        builder.addBody("next", next);
        if (!TextUtil.isEmpty(cookie)) {
            builder.addHeader("Cookie", cookie);
        }
        return transaction(builder);
    }

    public CCommitInfo commitFileUpload(String appId, String namespace, String name, String transactionId, String status,
                                       String feedback, CHashes hashes, String secureGuid) throws YunException {
        SignReqBuilder builder = builder(null, contextKeyPair(), 2, "commitAppFileUpload");
        builder.addPath("/api/apps/" + appId + "/namespaces/" + namespace + "/files/commit");
        builder.addBody("name", name);
        builder.addBody("transaction_id", transactionId);
        builder.addBody("status", status);
        builder.addBody("feedback", feedback);
        addHashes(builder, hashes);
        builder.addBody("secure_guid", secureGuid);
        return commit(builder);
    }

    public CCommitInfo commitFileUpload(Session session, String groupId, String folderId, String transactionId, String status,
                                       String feedback, CHashes hashes, String deviceId) throws YunException {
        SignReqBuilder builder = builder(null, session.getKeyPair(), 2, "commitVolumeFileUpload");
        builder.addPath("/api/volumes/" + groupId + "/folders/" + folderId + "/files/commit");
        builder.addBody("transaction_id", transactionId);
        builder.addBody("status", status);
        builder.addBody("feedback", feedback);
        addHashes(builder, hashes);
        builder.addBody("device_id", deviceId);
        return commit(builder);
    }

    /**
     * server: the drive server to ask; empty for the default one.
     */
    public CFileDownloadInfo requestFileDownload(String appId, String namespace, String fileId, String server)
            throws YunException {
        SignReqBuilder builder = builder(server, contextKeyPair(), 0, "requestAppFileDownload");
        builder.addPath("/api/apps/" + appId + "/namespaces/" + namespace + "/files/" + fileId + "/download");
        return download(builder);
    }

    public CFileDownloadInfo requestFileDownload(Session session, String namespace, String fileId, String server)
            throws YunException {
        SignReqBuilder builder = builder(server, session.getKeyPair(), 0, "requestVolumeFileDownload");
        builder.addPath("/api/volumes/" + namespace + "/files/" + fileId + "/download");
        return download(builder);
    }
}
