/*
 * Decides whether to retry a failed upload commit. It uses the attempt's last error and count,
 * plus CommitTask state shared across attempts: stores already tried, the last accepted attempt
 * count, and the finished, cancelled and failed flags. An attempt with no error, or with count
 * zero, always retries. Ten or more attempts, non-Yun errors, cancel exceptions and an inactive
 * uploader never retry.
 */
package unnamed;

import cn.norvavio.yunkit.YunFileWriter;
import cn.norvavio.yunkit.exception.YunCommitException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunFcsyncException;
import cn.norvavio.yunkit.exception.YunStoreException;
import cn.norvavio.yunkit.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public final class YunRetryHandler extends RetryPolicy {
    public CommitTask state;

    @Override
    public final boolean shouldRetry(RetryContextSupport attempt) {
        Throwable exception = attempt.lastThrowable;
        if (exception != null && attempt.count != 0) {
            if (attempt.count >= 10 || !(exception instanceof YunException)) {
                return false;
            }
            YunException e = (YunException) exception;
            CommitTask commit = this.state;
            int count = attempt.count;
            boolean retry;
            if (!e.isCancelException()) {
                UploadCancelHandle uploader = commit.uploader;
                AtomicInteger tryCount = commit.tryCount;
                if (CancelUtil.isActive(uploader)) {
                    if (e instanceof YunStoreException) {
                        YunStoreException e1 = (YunStoreException) e;
                        // A store error that wraps a cancel exception gets no retry and falls
                        // through to return false.
                        if (!e1.getYunException().isCancelException()) {
                            // A new attempt count must name a store not yet in triedStores. A
                            // repeated count skips that check, e.g. a second query for attempt 3
                            // after tryCount became 3.
                            if (count != tryCount.get()) {
                                String store = e1.getStore();
                                if (!commit.triedStores.add(store)) {
                                    return false;
                                }
                            }
                            commit.tryCount.set(count);
                            return true;
                        }
                    } else if (e instanceof YunCommitException) {
                        YunCommitException e1 = (YunCommitException) e;
                        YunException yunException = e1.getYunException();
                        // Retry starts true, so a commit error without a result code retries. A
                        // code that reaches the loop retries only if it is absent from
                        // YunFileWriter.unSupportRetryResults and is one of the three listed
                        // codes, matched ignoring case.
                        retry = true;
                        if (yunException.getResult() != null) {
                            String result = yunException.getResult();
                            if (!Util.containsIgnoreCase(new ArrayList(), result)) {
                                boolean unsupported = false;
                                for (String unsupportedResult : YunFileWriter.unSupportRetryResults) {
                                    if (result.equalsIgnoreCase(unsupportedResult)) {
                                        unsupported = true;
                                        break;
                                    }
                                }
                                retry = !unsupported && Util.containsIgnoreCase(Arrays.asList("apiRateLimitExceede", "tryLate", "noStorageAvailable"), result);
                            }
                        }
                        if (retry) {
                            // Once a commit error qualifies, it must pass the same new-store check
                            // and records the count, like a store error.
                            if (count != tryCount.get()) {
                                String store = e1.getStore();
                                if (!commit.triedStores.add(store)) {
                                    return false;
                                }
                            }
                            commit.tryCount.set(count);
                        }
                        return retry;
                    } else if (commit.finished && ("noStorageAvailable".equalsIgnoreCase(e.getResult()) || "fileNotExists".equalsIgnoreCase(e.getResult()))) {
                        commit.triedStores.clear();
                        commit.cancelled = false;
                        return true;
                    } else if (e instanceof YunFcsyncException) {
                        // An fcsync error clears the failed flag and retries without touching
                        // triedStores or tryCount.
                        commit.failed = false;
                        return true;
                    }
                }
            }
            // Reached for cancel exceptions, an inactive uploader, a store error wrapping a
            // cancel, and any other error that matches no branch above.
            return false;
        }
        return true;
    }
}
