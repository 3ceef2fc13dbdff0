package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import cn.norvavio.ainote.feature.update.DownloadState;
import cn.norvavio.ainote.feature.update.UpdateInfo;

import kotlin.jvm.functions.Function2;

/**
 * The home screen's update prompt: the home entry's UpdatePromptViewModel checks each time the home
 * screen enters the composition, and while its update is set UpdateDialogs' dialog offers it (skip,
 * update, later), with the installer's download state.
 */
public final class HomeUpdateDialog {
    private HomeUpdateDialog() {
    }

    public static void show(BackStackEntry entry, Composer composer) {
        composer.startReplaceGroup(-1412670541);
        UpdatePromptViewModel viewModel = (UpdatePromptViewModel) ViewModels.obtain(UpdatePromptViewModel.class, entry,
                ViewModelFactories.createFactory(entry, composer), entry.creationExtras(), composer);
        EffectsKt.LaunchedEffect(viewModel, (Function2) (scope, continuation) -> action(viewModel, "check", 10).invoke(), composer, 0);
        UpdateInfo info = (UpdateInfo) StateFactory.collectAsState(viewModel.updateInfoState, composer).getValue();
        if (info != null) {
            ApkDownloadInstaller installer = (ApkDownloadInstaller) ((AppComponentImpl) EntryPointResolver.resolve(AppComponentImpl.class,
                    viewModel.updateRepository.application)).apkDownloadInstallerProvider.get();
            DownloadState download = (DownloadState) StateFactory.collectAsState(installer.getProgressFlow(), composer).getValue();
            // closing an optional update skips its version; the forced one's text button hides it until the next start
            UpdateDialogs.UpdateDialog(0, UpdateStyle.of(download), composer, action(viewModel, "skip", 15), action(viewModel, "update", 16),
                    action(viewModel, "dismiss", 17), info);
        }
        composer.endReplaceGroup();
    }

    private static MultiStepTask action(UpdatePromptViewModel viewModel, String name, int step) {
        return new MultiStepTask(0, viewModel, UpdatePromptViewModel.class, name, name + "()V", 0, 0, step);
    }
}
