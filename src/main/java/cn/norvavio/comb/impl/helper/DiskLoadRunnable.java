/*
 * Loads a DiskProjectBean from disk on a background thread and then releases every getter waiting
 * on that project. All of the work runs while holding the project's monitor, so a getter never
 * sees groups that are only half loaded.
 */
package cn.norvavio.comb.impl.helper;

import android.os.Process;

import unnamed.Logger3;

public final class DiskLoadRunnable implements Runnable {
    public final DiskProjectBean project;

    public DiskLoadRunnable(DiskProjectBean project) {
        this.project = project;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(-2);
        synchronized (this.project) {
            if (this.project.loaded) {
                this.project.notifyAll();
            } else {
                try {
                    this.project.loadFromDisk();
                    Logger3.log(0, "ProjectConfigFileHelper: " + this.project.describe());
                } catch (Exception e) {
                    Logger3.logError("loadFromDiskLocked-error", (Throwable) e);
                }
                // Set even when the load threw, so getters blocked in wait() return whatever
                // groups exist instead of waiting forever.
                this.project.loaded = true;
                this.project.notifyAll();
                if (this.project.listener != null) {
                    this.project.listener.dispatchEvent(this.project.projectId);
                }
            }
        }
    }
}
