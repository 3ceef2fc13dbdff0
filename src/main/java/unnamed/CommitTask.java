/*
 * Holds the state of one upload commit attempt. buildCommitInfo copies the retry count and the set
 * of tried stores into the commit info and then returns it.
 */
package unnamed;

import cn.norvavio.yunkit.internal.ProgressAdapter;
import cn.norvavio.yunkit.io.BaseCommitInfo;
import cn.norvavio.yunkit.model.session.Session;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class CommitTask {
    public BaseCommitInfo commitInfo;
    public ProgressAdapter progressAdapter;
    public UploadCancelHandle uploader;
    public Session session;
    public File file;
    public AtomicInteger tryCount;
    public HashSet triedStores;
    public boolean finished;

    public boolean failed;

    public boolean cancelled;

    /**
     * Mutates and returns the same commitInfo object, with the stores copied into a new list in
     * the set's iteration order.
     */
    public final BaseCommitInfo buildCommitInfo() {
        this.commitInfo.setTryTime(this.tryCount.get());
        this.commitInfo.setTriedStore((new ArrayList(this.triedStores)));
        return this.commitInfo;
    }
}
