package unnamed;

import android.app.Application;

import androidx.compose.runtime.Composer;

import cn.norvavio.ainote.feature.update.DownloadState;

/** How the update dialog shows the APK download: idle (this base), running, downloaded, or failed. */
public class UpdateStyle {
    public static final UpdateStyle IDLE = new UpdateStyle();

    /** The style for the installer's download state. */
    public static UpdateStyle of(DownloadState state) {
        if (state instanceof DownloadState.Progress) {
            return new DownloadingStyle(((DownloadState.Progress) state).getFraction());
        }
        if (state instanceof DownloadState.Install) {
            return ReadyStyle.INSTANCE;
        }
        return state instanceof DownloadState.Failed ? FailedStyle.INSTANCE : IDLE;
    }

    /** The style for the app's APK installer's download state, as the composition sees it. */
    public static UpdateStyle of(Application application, Composer composer) {
        ApkDownloadInstaller installer = (ApkDownloadInstaller) ((AppComponentImpl) EntryPointResolver.resolve(AppComponentImpl.class, application))
                .apkDownloadInstallerProvider.get();
        return of((DownloadState) StateFactory.collectAsState(installer.getProgressFlow(), composer).getValue());
    }
}
