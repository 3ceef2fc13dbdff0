package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.v3.FileInfoV3;

/**
 * Tells the drive server about uploaded content, which creates or updates the file.
 */
public interface CommitStep<T extends BaseCommitInfo> {
    FileInfoV3 commit(Session session, T commitInfo) throws YunException;
}
