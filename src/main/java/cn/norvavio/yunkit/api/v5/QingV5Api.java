/*
 * Builds and sends signed requests to the v5 file endpoints: creating files and folders, starting
 * or updating an upload, and reading group usage, write permission, folder paths and batch version
 * checks. Every request follows one sequence: createBuilder with the session's v5 key pair, an API
 * alias, the path, then body fields, query parameters or headers, and finally buildRequest. The
 * send methods pass that request to execute and turn the JSON reply into a model, either through
 * fromJson or a model factory. The build methods stop before sending and return the YunRequest,
 * which a caller can later run through execute(request, Class). Shorter overloads fill optional
 * arguments with null, and most of those are then left out of the request.
 */
package cn.norvavio.yunkit.api.v5;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.api.qing.QingBaseApi;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.qing.UnivUploadAuthInfo;
import cn.norvavio.yunkit.model.qing.UploadInfo;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.v3.FileInfoV3;
import cn.norvavio.yunkit.model.v5.BatchFilesCheck;
import cn.norvavio.yunkit.model.v5.FilePermission;
import cn.norvavio.yunkit.model.v5.GroupUsageInfo;
import cn.norvavio.yunkit.model.v5.PathsInfo;
import cn.norvavio.yunkit.util.Base64;
import cn.norvavio.yunkit.util.TextUtil;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.YunRequest;
import unnamed.LogHelper;

public class QingV5Api extends QingBaseApi {

    /**
     * Shortest newFile overload; it delegates with mac set to null, and buildNewFile later skips
     * that field because it is empty.
     */
    public FileInfoV3 newFile(Session session,
                              String groupId,
                              String parentId,
                              String name,
                              long fSize,
                              String fSha1,
                              String[] parentPaths,
                              String osName,
                              String secureGUID,
                              boolean mustCreate,
                              String fileId,
                              Boolean unlimitedSize,
                              String[] keys) throws YunException {
        return newFile(session, groupId, parentId, name, fSize, fSha1, parentPaths, osName, secureGUID, mustCreate, fileId, unlimitedSize, keys, null);
    }

    /**
     * Adds mac and forwards with requestChannel null, so no x-kso-request-channel header is added.
     */
    public FileInfoV3 newFile(Session session,
                              String groupId,
                              String parentId,
                              String name,
                              long fSize,
                              String fSha1,
                              String[] parentPaths,
                              String osName,
                              String secureGUID,
                              boolean mustCreate,
                              String fileId,
                              Boolean unlimitedSize,
                              String[] keys,
                              String mac) throws YunException {
        return newFile(session, groupId, parentId, name, fSize, fSha1, parentPaths, osName, secureGUID, mustCreate, fileId, unlimitedSize, keys, mac, null);
    }

    /**
     * Full newFile overload; it sends the request assembled by buildNewFile and maps the reply
     * onto FileInfoV3. Call buildNewFile directly to get the same request without sending it.
     */
    public FileInfoV3 newFile(Session session,
                              String groupId,
                              String parentId,
                              String name,
                              long fSize,
                              String fSha1,
                              String[] parentPaths,
                              String osName,
                              String secureGUID,
                              boolean mustCreate,
                              String fileId,
                              Boolean unlimitedSize,
                              String[] keys,
                              String mac,
                              String requestChannel) throws YunException {
        return fromJson(FileInfoV3.class, execute(buildNewFile(session, groupId, parentId, name, fSize, fSha1, parentPaths, osName, secureGUID, mustCreate, fileId, unlimitedSize, keys, mac, requestChannel)));
    }

    /**
     * Creates a folder under parentId in groupId. retrieve_existent carries ifNotExist and
     * must_create carries mustCreate, and both are always sent.
     */
    public FileInfoV3 newFolder(Session session,
            String groupId,
            String parentId,
            String name,
            String[] parentPaths,
            boolean ifNotExist,
            boolean mustCreate) throws YunException {
        SignReqBuilder builder = createBuilder(getKeyPairV5(session), 2);
        builder.addApiAlias("newFolderV5");
        builder.addPath("/api/v5/files/folder");
        builder.addBody("groupid", groupId);
        builder.addBody("parentid", parentId);
        builder.addBody("name", name);
        builder.addBody("retrieve_existent", ifNotExist);
        builder.addBody("must_create", mustCreate);
        // parent_path is sent as a JSON array only when at least one entry exists; unlike
        // buildNewFile, this method never switches to a comma-joined string.
        if (parentPaths != null && parentPaths.length > 0) {
            builder.addBody("parent_path", new JSONArray(Arrays.asList(parentPaths)));
        }
        return fromJson(FileInfoV3.class, execute(builder.buildRequest()));
    }

    /**
     * Forwards with mustCreate false.
     */
    public FileInfoV3 newFolder(Session session,
                                String groupId,
                                String parentId,
                                String name, String[] parentPaths,
                                boolean ifNotExist) throws YunException {
        return newFolder(session, groupId, parentId, name, parentPaths, ifNotExist, false);
    }

    /**
     * Forwards with no parent paths and ifNotExist false, so must_create and retrieve_existent
     * both go out as false.
     */
    public FileInfoV3 newFolder(Session session,
                                String groupId,
                                String parentId,
                                String name) throws YunException {

        return newFolder(session, groupId, parentId, name, null, false);
    }

    /**
     * Sends the request from buildUpdateFile and maps the reply onto FileInfoV3. The argument
     * order differs from newFile: keys comes last here.
     */
    public FileInfoV3 updateFile(Session session,
                                 String fileId,
                                 long fSize,
                                 String fSha1,
                                 String osName,
                                 String secureGuid,
                                 String eTag,
                                 Boolean forceCreate,
                                 String mac,
                                 String requestChannel,
                                 String[] keys) throws YunException {
        return fromJson(FileInfoV3.class, execute(buildUpdateFile(session, fileId, fSize, fSha1, osName, secureGuid, eTag, forceCreate, mac, requestChannel, keys )));
    }

    /**
     * Builds a request for the existing file fileId on the same /api/v5/files/file path that
     * buildNewFile uses. It differs in the alias (updateFile), has no group, parent or name
     * fields, and passes a different builder argument (1 instead of 2).
     */
    public YunRequest buildUpdateFile(Session session,
                                       String fileId,
                                       long fSize,
                                       String fSha1,
                                       String osName,
                                       String secureGuid,
                                       String eTag,
                                       Boolean forceCreate,
                                       String mac,
                                       String requestChannel,
                                       String[] keys) throws YunException {
        SignReqBuilder builder = createBuilder(getKeyPairV5(session), 1);
        builder.addApiAlias("updateFile");
        builder.addPath("/api/v5/files/file");
        builder.addBody("fileid", fileId);
        builder.addBody("size", fSize);
        builder.addBody("store", osName);
        builder.addBody("etag", eTag);
        // In the oversea configuration the sha1 field repeats the eTag value and fSha1 is not sent
        // at all; otherwise sha1 carries fSha1.
        if (YunConfig.instance().isOverseaVersion()) {
            builder.addBody("sha1", eTag);
        } else {
            builder.addBody("sha1", fSha1);
        }

        // Only the first element of keys is sent as key, and later elements are ignored. A null or
        // empty array leaves the field out.
        if (keys != null && keys.length > 0) {
            builder.addBody("key", keys[0]);
        }
        if (secureGuid != null && secureGuid.length() > 0) {
            builder.addBody("secure_guid", secureGuid);
        }
        // The forceCreate argument is sent under the name unlimited_size, and it is added even
        // when null, unlike the optional fields around it.
        builder.addBody("unlimited_size", forceCreate);
        // A null or empty channel adds no header at all.
        if (!TextUtil.isEmpty(requestChannel)) {
            // requestChannel 需要进行 base64
            builder.addHeader("x-kso-request-channel", Base64.encodeToString(requestChannel, 2));
        }

        if (!TextUtil.isEmpty(mac)) {
            builder.addBody("mac", mac);
        }
        return builder.buildRequest();
    }

    /**
     * Convenience overload that calls the full fileUploadCreate with no request channel and no
     * mac, and returns UploadInfo.
     */
    public UploadInfo fileUploadCreate(Session session, String groupId, String parentId, String name, String sha1,
                                   long fileSize, String clientStores, int tryTime) throws YunException {
        return fileUploadCreate(session, groupId, parentId, name, sha1, fileSize, clientStores, tryTime, null, null);
    }

    /**
     * Unlike the other fileUploadCreate overloads, this one sends no sha1 or trytime and uses
     * builder argument 2. It parses the reply with UnivUploadAuthInfo.fromJsonObject, which also
     * receives clientStores alongside the JSON.
     */
    public UnivUploadAuthInfo fileUploadCreate(Session session, String groupId, String parentId, String name,
                                   long fileSize, String clientStores) throws YunException {
        SignReqBuilder builder = createBuilder(getKeyPairV5(session), 2);
        builder.addApiAlias("fileUploadCreate");
        builder.addPath("/api/v5/files/upload/create");
        builder.addBody("groupid", groupId);
        builder.addBody("parentid", parentId);
        builder.addBody("name", name);
        builder.addBody("size", fileSize);
        builder.addBody("client_stores", clientStores);

        return UnivUploadAuthInfo.fromJsonObject(execute(builder.buildRequest(), true), clientStores);
    }

    /**
     * Sends the request from buildUploadCreate and wraps the raw JSON reply in UploadInfo rather
     * than going through fromJson.
     */
    public UploadInfo fileUploadCreate(Session session, String groupId, String parentId, String name, String sha1,
                                   long fileSize, String clientStores,
                                   int trytime,
                                   String requestChannel,
                                   String mac) throws YunException{
        JSONObject resp = execute(buildUploadCreate(session, groupId, parentId, name, sha1, fileSize, clientStores, trytime, requestChannel, mac), true);
        return new UploadInfo(resp);
    }

    /**
     * Shorter build overload with no request channel and no mac.
     */
    public YunRequest buildUploadCreate(Session session, String groupId, String parentId, String name, String sha1,
                                                  long fileSize, String clientStores, int trytime) throws YunException {
        return buildUploadCreate(session, groupId, parentId, name, sha1, fileSize, clientStores, trytime, null, null);
    }

    /**
     * Builds the upload-create request without sending it. groupid, parentid, name, sha1, size,
     * client_stores and trytime are always in the body, while mac and the channel header appear
     * only when non-empty.
     */
    public YunRequest buildUploadCreate(Session session, String groupId, String parentId, String name, String sha1,
                                         long fileSize, String clientStores,
                                         int trytime, String requestChannel,
                                         String mac) throws YunException{
        SignReqBuilder builder = createBuilder(getKeyPairV5(session), 1);
        builder.addApiAlias("fileUploadCreate");
        builder.addPath("/api/v5/files/upload/create");
        builder.addBody("groupid", groupId);
        builder.addBody("parentid", parentId);
        builder.addBody("name", name);
        builder.addBody("sha1", sha1);
        builder.addBody("size", fileSize);
        builder.addBody("client_stores", clientStores);
        builder.addBody("trytime", trytime);
        if (!TextUtil.isEmpty(mac)) {
            builder.addBody("mac", mac);
        }
        if (!TextUtil.isEmpty(requestChannel)) {
            // requestChannel 需要进行 base64
            builder.addHeader("x-kso-request-channel", Base64.encodeToString(requestChannel, 2));
        }
        return builder.buildRequest();
    }

    /**
     * Forwards with no request channel and no mac.
     */
    public UploadInfo fileUploadUpdate(Session session, String fileId, String sha1, long fileSize, String clientStores,
                                   int trytime) throws YunException {
        return fileUploadUpdate(session, fileId, sha1, fileSize, clientStores, trytime, null, null);
    }

    /**
     * Uses the same body layout as buildUploadCreate, but with an existing fileid in place of
     * groupid, parentid and name, and posts to upload/update. The request is built and sent in one
     * step, and the raw reply is wrapped in UploadInfo.
     */
    public UploadInfo fileUploadUpdate(Session session, String fileId, String sha1,
                                   long fileSize, String clientStores,
                                   int trytime,
                                   String requestChannel,
                                   String mac) throws YunException {
        SignReqBuilder builder = createBuilder(getKeyPairV5(session), 1);
        builder.addApiAlias("fileUploadUpdate");
        builder.addPath("/api/v5/files/upload/update");
        builder.addBody("fileid", fileId);
        builder.addBody("sha1", sha1);
        builder.addBody("size", fileSize);
        builder.addBody("client_stores", clientStores);
        builder.addBody("trytime", trytime);
        if (!TextUtil.isEmpty(mac)) {
            builder.addBody("mac", mac);
        }
        if (!TextUtil.isEmpty(requestChannel)) {
            // requestChannel 需要进行 base64
            builder.addHeader("x-kso-request-channel", Base64.encodeToString(requestChannel, 2));
        }
        JSONObject resp = execute(builder.buildRequest(), true);
        return new UploadInfo(resp);
    }

    /**
     * Queries usage for several groups in one call. The ids are joined with ',' into the groupids
     * query parameter, so {"7","9"} becomes groupids=7,9.
     */
    public GroupUsageInfo getGroupUsage(Session session, String[] groupIds) throws YunException {
        SignReqBuilder builder = createBuilder(getKeyPairV5(session), 0);
        builder.addApiAlias("getGroupUsage");
        builder.addPath("/api/v5/groups_usage").addParameter(
                "groupids", TextUtil.join(',', groupIds));
        return fromJson(GroupUsageInfo.class, execute(builder.buildRequest()));
    }

    /**
     * Checks write permission on one file. The path comes from three chained addPath calls in
     * order, giving /api/v5/files/{fileId}/permission/check_write.
     */
    public FilePermission getFilePermission(Session session, String fileId) throws YunException {
        SignReqBuilder builder = createBuilder(getKeyPairV5(session), 0);
        builder.addApiAlias("getFilePermission");
        builder.addPath("/api/v5/files/").addPath(fileId).addPath("/permission/check_write");
        return fromJson(FilePermission.class, execute(builder.buildRequest()));
    }

    /**
     * Reads the folder path of fileId within groupId. The whole path string is combined up front
     * with LogHelper.concat, and the reply is parsed by PathsInfo.fromJsonObject rather than
     * fromJson.
     */
    public PathsInfo getFilePathInfo(Session session, String groupId, String fileId) throws YunException {
        SignReqBuilder builder = createBuilder(getKeyPairV5(session), 0);
        builder.addApiAlias("getFilePathInfo");
        builder.addPath(LogHelper.concat("/api/v5/groups/", groupId, "/files/", fileId, "/path"));
        return PathsInfo.fromJsonObject(execute(builder.buildRequest()));
    }

    /**
     * Sends a request produced by one of the build methods and maps the JSON reply onto the given
     * YunData type. For example, execute(buildNewFile(...), FileInfoV3.class) yields what newFile
     * returns.
     */
    public <T extends YunData> T execute(YunRequest request, Class<T> tClass) throws YunException {
        return fromJson(tClass, execute(request));
    }

    /**
     * Checks several files against SHA-1 values in one call. fileIds and sha1Arr are each joined
     * with ',' into the fileids and sha1s body fields, so the pairing between a file and its SHA-1
     * is carried only by the order of the two arrays.
     */
    public BatchFilesCheck batchFilesCheck(Session session, String[] fileIds, String[] sha1Arr) throws YunException {
        SignReqBuilder builder = createBuilder(getKeyPairV5(session), 2);
        builder.addApiAlias("batchFilesCheck");
        builder.addPath("/api/v5/files/batch/check/latest");
        builder.addBody("fileids", TextUtil.join(',', fileIds));
        builder.addBody("sha1s", TextUtil.join(',', sha1Arr));
        return fromJson(BatchFilesCheck.class, execute(builder.buildRequest()));
    }

    /**
     * Builds the new-file request without sending it, and every newFile overload ends here.
     * groupid, parentid, name, size, store, etag, sha1, must_create and unlimited_size are always
     * added; the remaining fields only when present.
     */
    public YunRequest buildNewFile(Session session,
                                    String groupId,
                                    String parentId,
                                    String name,
                                    long fSize,
                                    String fSha1,
                                    String[] parentPaths,
                                    String osName,
                                    String secureGUID,
                                    boolean mustCreate,
                                    String fileId,
                                    Boolean unlimitedSize,
                                    String[] keys,
                                    String mac,
                                    String requestChannel) throws YunException {
        SignReqBuilder builder = createBuilder(getKeyPairV5(session), 2);
        builder.addApiAlias("newFileV5");
        builder.addPath("/api/v5/files/file");
        builder.addBody("groupid", groupId);
        builder.addBody("parentid", parentId);
        builder.addBody("name", name);
        builder.addBody("size", fSize);
        builder.addBody("store", osName);
        // The fileId argument fills etag and, in the oversea configuration, also sha1, in which
        // case fSha1 is never sent.
        builder.addBody("etag", fileId);
        if (YunConfig.instance().isOverseaVersion()) {
            builder.addBody("sha1", fileId);
        } else {
            builder.addBody("sha1", fSha1);
        }
        if (parentPaths != null && parentPaths.length > 0) {
            // The form of parent_path depends on the kit type. When kitType() returns 2, the
            // entries go as one comma-joined string, so {"a","b"} becomes "a,b"; any other kit
            // type sends the JSON array ["a","b"]. A null or empty array omits the field.
            if (YunConfig.instance().kitType() == 2) {
                builder.addBody("parent_path", TextUtil.join(',', parentPaths));
            } else {
                builder.addBody("parent_path", new JSONArray(Arrays.asList(parentPaths)));
            }
        }

        // As in buildUpdateFile, only keys[0] is sent.
        if (keys != null && keys.length > 0) {
            builder.addBody("key", keys[0]);
        }

        if (secureGUID != null && secureGUID.length() > 0) {
            builder.addBody("secure_guid", secureGUID);
        }
        // must_create is a primitive and always present; unlimited_size is added even when the
        // Boolean is null.
        builder.addBody("must_create", mustCreate);
        builder.addBody("unlimited_size", unlimitedSize);
        if (!TextUtil.isEmpty(mac)) {
            builder.addBody("mac", mac);
        }
        if (!TextUtil.isEmpty(requestChannel)) {
            // requestChannel 需要进行 base64
            builder.addHeader("x-kso-request-channel", Base64.encodeToString(requestChannel, 2));
        }
        return builder.buildRequest();
    }
}
