package unnamed;

import android.content.Context;
import java.io.File;

public final class StorageDir {
    public final File filesDir;
    private static PendingShareStore pendingShareStore;

    public StorageDir(File filesDir) {
        this.filesDir = filesDir;
    }

    public static StorageDir storageFor(Context context) {
        return new StorageDir(context.getApplicationContext().getFilesDir());
    }

    /** The one store of pending share requests, under the app's files dir. */
    public static PendingShareStore getPendingShareStore(Context context) {
        synchronized (PendingShareStore.LOCK) {
            if (pendingShareStore == null) {
                pendingShareStore = new PendingShareStore(new File(storageFor(context).filesDir, "share_import"));
            }
            return pendingShareStore;
        }
    }
}
