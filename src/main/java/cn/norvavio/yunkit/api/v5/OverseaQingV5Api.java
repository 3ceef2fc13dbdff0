package cn.norvavio.yunkit.api.v5;

import cn.norvavio.yunkit.api.qing.QingBaseApi;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.UploadInfo;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.util.FileUtil;
import cn.norvavio.yunkit.util.TextUtil;

import java.io.File;

/**
 * v5 upload requests of the oversea build, which pick the store themselves.
 */
public class OverseaQingV5Api extends QingBaseApi {

    public UploadInfo fileUploadCreate(Session session, String token, String groupId, File file, String rkey, String store,
                                       String parentId, int tryTime) throws YunException {
        SignReqBuilder builder = createBuilder(getKeyPairV5(session), 2);
        builder.addApiAlias("overseaFileUploadCreate");
        builder.addPath("/api/v5/files/upload/create");
        builder.addBody("groupid", groupId);
        builder.addBody("parentid", parentId);
        builder.addBody("name", file.getName());
        builder.addBody("sha1", FileUtil.getFileSHA1(file));
        builder.addBody("size", file.length());
        builder.addBody("client_stores", store);
        builder.addBody("trytime", tryTime);
        if (!TextUtil.isEmpty(rkey)) {
            builder.addBody("rkey", rkey);
        }
        if (!TextUtil.isEmpty(token)) {
            builder.addBody("token", token);
        }
        return new UploadInfo(execute(builder.buildRequest(), true));
    }

    public UploadInfo fileUploadUpdate(Session session, String fileId, File file, String token, String stores, int tryTime)
            throws YunException {
        SignReqBuilder builder = createBuilder(getKeyPairV5(session), 1);
        builder.addApiAlias("overseaFileUploadUpdate");
        builder.addPath("/api/v5/files/upload/update");
        builder.addBody("fileid", fileId);
        builder.addBody("sha1", FileUtil.getFileSHA1(file));
        builder.addBody("size", file.length());
        builder.addBody("client_stores", stores);
        builder.addBody("trytime", tryTime);
        if (!TextUtil.isEmpty(token)) {
            builder.addBody("token", token);
        }
        return new UploadInfo(execute(builder.buildRequest(), true));
    }
}
