/*
 * Commits an uploaded file as a new file through the Qing v5 API. buildRequest passes the
 * NewFileInfo fields to buildNewFile, and execute sends the built request and parses the reply as
 * FileInfoV3.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.YunQing;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.v3.FileInfoV3;

import unnamed.YunRequest;

/**
 * commit name and content sha1 to qing
 */
public class NewFileCommit extends BaseHeaderCommitStep<NewFileInfo> {

    private final YunQing yunQing;

    public NewFileCommit(YunQing yunQing) {
        this.yunQing = yunQing;
    }

    @Override
    public YunRequest buildRequest(Session session, NewFileInfo commitInfo) throws YunException {
        // The arguments are positional and many share the same type, so a reordering here would
        // still compile but would send wrong values. Store and eTag come from the upload step that
        // ran before the commit.
        return yunQing.getQingV5Api().buildNewFile(
                session
                , commitInfo.getGroupId()
                , commitInfo.getParentId()
                , commitInfo.getName().getName()
                , commitInfo.getSize()
                , commitInfo.getSha1()
                , commitInfo.getParentPath()
                , commitInfo.getStore()
                , commitInfo.getSecureGuid()
                , commitInfo.isMustCreate()
                , commitInfo.getETag()
                , commitInfo.getUnlimitedSize()
                , commitInfo.getCommitMetas()
                , commitInfo.getMac()
                , commitInfo.getRequestChannel());
    }

    @Override
    public FileInfoV3 execute(YunRequest request, Class<FileInfoV3> c) throws YunException {
        return yunQing.getQingV5Api().execute(request, c);
    }

}
