/*
 * Template for commit steps. Subclasses build and execute the request, and the final commit method
 * runs between those steps. When the commit info carries a non-empty request channel, commit adds
 * it as a base64 x-kso-request-channel header.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.v3.FileInfoV3;
import cn.norvavio.yunkit.util.TextUtil;

import unnamed.YunRequest;

public abstract class BaseHeaderCommitStep<T extends BaseCommitInfo> implements CommitStep<T> {

    /**
     * commit always passes FileInfoV3.class here as the result type.
     */
    public abstract FileInfoV3 execute(YunRequest qcs2Request, Class<FileInfoV3> tmpClass) throws YunException;

    public abstract YunRequest buildRequest(Session session, T commitInfo) throws YunException;

    @Override
    public final FileInfoV3 commit(Session session, T commitInfo) throws YunException {
        YunRequest request = buildRequest(session, commitInfo);
        if (!TextUtil.isEmpty(commitInfo.getRequestChannel())) {
            request.addHeader("x-kso-request-channel", commitInfo.getRequestChannelBase64());
        }
        return execute(request, FileInfoV3.class);
    }
}
