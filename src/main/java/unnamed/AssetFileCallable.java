/*
 * Wraps an already-open AssetFileDescriptor in a Callable so code that expects a task can receive
 * it; call hands back the same descriptor unchanged.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

import java.util.concurrent.Callable;

public final class AssetFileCallable implements Callable {
    public final AssetFileDescriptor assetFile;

    public AssetFileCallable(AssetFileDescriptor assetFileDescriptor) {
        this.assetFile = assetFileDescriptor;
    }

    @Override
    public final Object call() {
        return this.assetFile;
    }
}
