/*
 * Watches one path for FileObserver.CREATE (256) events and reports each one to LogFileWatcher
 * with the watched path, ignoring the event code and name.
 */
package unnamed;

import android.os.FileObserver;

public final class FileChangeObserver extends FileObserver {
    public final String path;

    public FileChangeObserver(String path) {
        super(path, 256);
        this.path = path;
    }

    @Override
    public final void onEvent(int event, String name) {
        FileChangeObserver current = LogFileWatcher.observer;
        LogFileWatcher.onFileChanged(this.path);
    }
}
