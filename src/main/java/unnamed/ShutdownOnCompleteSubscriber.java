/*
 * Forwards a loader's result or error to delegate and then shuts executor down; the finally blocks
 * run the shutdown even when the delegate throws.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownOnCompleteSubscriber extends MetadataRepoLoaderCallback {

    public final MetadataRepoLoaderCallback delegate;

    public final ThreadPoolExecutor executor;

    public ShutdownOnCompleteSubscriber(
        MetadataRepoLoaderCallback delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onError(Throwable error) {
        try {
            delegate.onError(error);
        } finally {
            // shutdown stops new submissions but lets already queued tasks finish.
            executor.shutdown();
        }
    }

    @Override
    public final void onLoaded(SessionStore result) {
        try {
            delegate.onLoaded(result);
        } finally {
            executor.shutdown();
        }
    }
}
