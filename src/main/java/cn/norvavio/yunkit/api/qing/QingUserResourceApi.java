/*
 * Calls the user-resource endpoints to commit, list, read, delete and prepare downloads of stored
 * resources. Each method signs a request with the session's key pair and URL-encodes the ids that
 * form the path segment after /api/user_resources/. Responses are mapped with fromJson into
 * resource, list or download models.
 */
package cn.norvavio.yunkit.api.qing;

import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.ResourceInfo;
import cn.norvavio.yunkit.model.qing.UnivDownloadInfo;
import cn.norvavio.yunkit.model.qing.UserResourceInfos;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.util.Codec;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QingUserResourceApi extends QingBaseApi {
    public ResourceInfo commitUserResource(Session session, String resourceName, long resourceSize, String resourceSha1, String parentId, String boolApp, String pathName, String pathSpec, String... pathTag) throws YunException {
        SignReqBuilder reqBuilder = createBuilder(session.getKeyPair(), 2);
        // parentId is URL-encoded on its own and appended as the path segment after
        // /api/user_resources/.
        String encodePath = Codec.urlEncode(parentId);
        reqBuilder.addApiAlias("commitUserResource");
        reqBuilder.addPath("/api/user_resources/").addPath(encodePath);
        reqBuilder.addBody("name", resourceName);
        reqBuilder.addBody("size", Long.valueOf(resourceSize));
        reqBuilder.addBody("sha1", resourceSha1);
        // boolApp goes to store, pathName to storid and pathSpec to file_meta.
        reqBuilder.addBody("store", boolApp);
        reqBuilder.addBody("storid", pathName);
        reqBuilder.addBody("file_meta", pathSpec);
        // commit_metas is added only when at least one tag is given. Each tag becomes its own
        // object, so {"a","b"} becomes [{"commit_meta":"a"},{"commit_meta":"b"}].
        if (pathTag != null && pathTag.length > 0) {
            JSONArray array = new JSONArray();
            for (String s : pathTag) {
                JSONObject j = new JSONObject();
                try {
                    // If put throws, the object stays empty but is still added to the array.
                    j.put("commit_meta", s);
                } catch (JSONException e) {
                    // ignore the exception
                }
                array.put(j);
            }
            reqBuilder.addBody("commit_metas", array);
        }
        return fromJson(ResourceInfo.class, execute(reqBuilder.buildRequest(), true));
    }

    public void deleteUserResource(Session session, String fileId, String fileFlags) throws YunException {
        SignReqBuilder reqBuilder = createBuilder(session.getKeyPair(), 3);
        reqBuilder.addApiAlias("deleteUserResource");
        // fileId and fileFlags are joined with a slash, and the whole string is encoded as one
        // unit.
        reqBuilder.addPath("/api/user_resources/" + Codec.urlEncode(fileId + "/" + fileFlags));
        execute(reqBuilder.buildRequest(), true);
    }

    public ArrayList<ResourceInfo> dirUserResource(Session session, String bufferId) throws YunException {
        SignReqBuilder reqBuilder = createBuilder(session.getKeyPair(), 0);
        reqBuilder.addApiAlias("dirUserResource");
        reqBuilder.addPath("/api/user_resources/" + Codec.urlEncode(bufferId));
        return fromJson(UserResourceInfos.class, execute(reqBuilder.buildRequest(), true)).resourceInfos;
    }

    public ResourceInfo getUserResource(Session session, String bufferId, String fileId) throws YunException {
        SignReqBuilder reqBuilder = createBuilder(session.getKeyPair(), 0);
        reqBuilder.addApiAlias("getUserResource");
        reqBuilder.addPath("/api/user_resources/" + Codec.urlEncode(bufferId + "/" + fileId));
        // Unlike the other calls in this class, this one uses the single-argument execute.
        return fromJson(ResourceInfo.class, execute(reqBuilder.buildRequest()));
    }

    public UnivDownloadInfo requestDownloadUserResource(Session session, String bufferId, String fileId, String boolApp) throws YunException {
        SignReqBuilder reqBuilder = createBuilder(session.getKeyPair(), 0);
        reqBuilder.addApiAlias("requestDownloadUserResource");
        reqBuilder.addPath("/api/user_resources/" + Codec.urlEncode(bufferId + "/" + fileId) + "/download");
        // isblocks is always sent as 1, and boolApp is sent as store.
        reqBuilder.addParameter("isblocks", Long.valueOf(1L));
        reqBuilder.addParameter("store", boolApp);
        return fromJson(UnivDownloadInfo.class, execute(reqBuilder.buildRequest(), true));
    }
}
