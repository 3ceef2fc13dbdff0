/*
 * Callback for metadata loading that completes the shared SubscriberState. On success it stores
 * the session and builds the dispatcher. It then moves every pending item out under the write lock
 * and posts them to the handler for draining. On failure it passes the error to the EmojiCompat
 * report method.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

public final class QueueDrainSubscriber extends MetadataRepoLoaderCallback {
    public final SubscriberState holder;

    public QueueDrainSubscriber(SubscriberState holder2) {
        this.holder = holder2;
    }

    @Override
    public final void onError(Throwable throwable) {
        this.holder.emojiCompat.report(throwable);
    }

    @Override
    public final void onMetadataLoadSuccess(SessionStore sessionStore) {
        SubscriberState holder2 = this.holder;
        holder2.session = sessionStore;
        // The platform helper comes from Platform.current on API 34 and above, and from
        // BridgeLogger.legacyPlatform otherwise.
        DispatchHolder adapter = new DispatchHolder(holder2.session, holder2.emojiCompat.executor, holder2.emojiCompat.callback, Build.VERSION.SDK_INT >= 34 ? Platform.current() : BridgeLogger.legacyPlatform());
        holder2.dispatcher = adapter;

        final EmojiCompat emojiCompat = holder2.emojiCompat;
        final ArrayList tmpList = new ArrayList();
        // Setting state to 1 and emptying pending happen under one write lock, so code holding
        // that lock sees both changes together; the drain task is posted only after unlocking.
        final Lock writeLock = ((ReadWriteLock) emojiCompat.lock).writeLock();
        writeLock.lock();
        try {
            emojiCompat.state = 1;
            tmpList.addAll(emojiCompat.pending);
            emojiCompat.pending.clear();
        } finally {
            writeLock.unlock();
        }
        emojiCompat.handler.post(new DrainTask(tmpList, emojiCompat.state, null));
    }
}
