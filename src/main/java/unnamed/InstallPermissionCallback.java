package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.io.File;

/**
 * Waits for the user to come back from the unknown-sources settings page; once the app may install
 * packages, it launches the installer for the file that was waiting and unregisters itself.
 */
public final class InstallPermissionCallback implements Application.ActivityLifecycleCallbacks {
    public final ApkInstaller installer;

    public InstallPermissionCallback(ApkInstaller installer) {
        this.installer = installer;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        File file = installer.pendingFile;
        if (file == null || !installer.application.getPackageManager().canRequestPackageInstalls()) {
            return;
        }
        installer.pendingFile = null;
        installer.application.unregisterActivityLifecycleCallbacks(this);
        installer.lifecycleCallback = null;
        Logger3.info("ApkInstaller", "install permission granted, launch installer");
        installer.launch(file);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
