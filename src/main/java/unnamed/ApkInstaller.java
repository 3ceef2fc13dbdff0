package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

/**
 * Hands a downloaded APK to the system package installer. When the app may not install packages
 * yet, pendingFile and lifecycleCallback keep the file until the user has granted the permission.
 */
public final class ApkInstaller {
    public final Application application;
    public final Context context;
    public File pendingFile;
    public Application.ActivityLifecycleCallbacks lifecycleCallback;

    public ApkInstaller(Application application) {
        this.application = application;
        this.context = application;
    }

    /** Starts the installer for the file; false when the file is gone or no installer takes it. */
    public final boolean launch(File apkFile) {
        if (!apkFile.exists()) {
            return false;
        }
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!(Boolean) new ActionDispatcher(4, this).invoke(intent)) {
                Logger3.warn("ApkInstaller", "no activity handles the install intent");
                return false;
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger3.error("ApkInstaller", "launch installer failed", e);
            return false;
        }
    }

    public final List<ResolveInfo> queryActivities(Intent intent, int flags) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.queryIntentActivities(intent, flags);
    }
}
