/*
 * Commit step that turns an UpdateFileInfo into a V5 update-file request and executes that request
 * through the same V5 API, yielding the updated FileInfoV3.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.YunQing;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.v3.FileInfoV3;

import unnamed.YunRequest;

class UpdateFileCommit extends BaseHeaderCommitStep<UpdateFileInfo> {

    private final YunQing mQing;

    public UpdateFileCommit(YunQing qing) {
        this.mQing = qing;
    }

    @Override
    public YunRequest buildRequest(Session session, UpdateFileInfo commit) throws YunException {
        // Every field of the commit is passed through unchanged, in the order the V5 builder takes
        // them.
        return mQing.getQingV5Api().buildUpdateFile(session, commit.getFileId(), commit.getSize(), commit.getSha1(),
                commit.getStore(), commit.getSecureGuid(), commit.getETag(),
                commit.getUnlimitedSize(), commit.getMac(), commit.getRequestChannel(), commit.getCommitMetas());
    }

    @Override
    public FileInfoV3 execute(YunRequest request, Class<FileInfoV3> response) throws YunException {
        return mQing.getQingV5Api().execute(request, response);
    }
}
