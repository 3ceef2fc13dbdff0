package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.YunQing;

/**
 * Picks the commit step that fits the commit info.
 */
public class CommitFactory {

    public CommitStep<?> create(BaseCommitInfo commitInfo, YunQing qing) {
        if (commitInfo instanceof UpdateFileInfo) {
            return new UpdateFileCommit(qing);
        }
        if (commitInfo instanceof DeviceFileInfo) {
            return new NewDeviceFileCommit(qing);
        }
        return new NewFileCommit(qing);
    }
}
