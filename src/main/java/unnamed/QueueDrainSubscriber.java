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
        this.holder.indexer.report(throwable);
    }

    @Override
    public final void onSubscribe(SessionStore sessionStore) {
        SubscriberState holder2 = this.holder;
        holder2.session = sessionStore;
        // SDK 34 and later use Platform.current(); older versions fall back to
        // BridgeLogger.legacyPlatform().
        DispatchHolder adapter = new DispatchHolder(holder2.session, holder2.indexer.executor, holder2.indexer.callback, Build.VERSION.SDK_INT >= 34 ? Platform.current() : BridgeLogger.legacyPlatform());
        holder2.dispatcher = adapter;

        final EmojiCompat indexer = holder2.indexer;
        final ArrayList tmpList = new ArrayList();
        // The state change and the copy-then-clear of pending happen under one write lock, so
        // other holders of that lock never see them half done.
        final Lock writeLock = ((ReadWriteLock) indexer.lock).writeLock();
        writeLock.lock();
        try {
            indexer.state = 1;
            tmpList.addAll(indexer.pending);
            indexer.pending.clear();
        } finally {
            writeLock.unlock();
        }
        // The drain is posted to the handler outside the lock and works on the copied list, not on
        // pending.
        indexer.handler.post(new DrainTask(tmpList, indexer.state, null));
    }
}
