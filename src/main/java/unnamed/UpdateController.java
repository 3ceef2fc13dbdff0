package unnamed;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;

import cn.norvavio.ainote.feature.update.UpdateInfo;

/**
 * The update check the settings entry starts (UpdateCheckCoroutine): it checks on the holder's
 * repository and tells what it found as an UpdateAction, or resets the holder.
 */
public final class UpdateController {
    public final SettingsUpdateViewModel holder;

    public UpdateController(SettingsUpdateViewModel holder) {
        this.holder = holder;
    }

    /** The settings update entry: a row that starts the check, and the update dialog while it offers an update. */
    public static void entry(Composer composer) {
        composer.startReplaceGroup(-1915204061);
        ViewModelStoreOwner owner = CompositionLocals.current(composer);
        SettingsUpdateViewModel viewModel = (SettingsUpdateViewModel) ViewModels.obtain(SettingsUpdateViewModel.class, owner,
                ViewModelFactories.createFactory(owner, composer), androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, composer);
        UiKit.text(StringResources.get(cn.norvavio.ainote.R.string.update_check, composer),
                RootModifier.INSTANCE.then(new ClickableElement(null, null, false, true, null, null, viewModel.step("check", 3))), composer);
        UpdateInfo info = (UpdateInfo) StateFactory.collectAsState(viewModel.updateInfoState, composer).getValue();
        if (info != null) {
            UpdateDialogs.UpdateDialog(0, UpdateStyle.of(viewModel.updateRepository.application, composer), composer, viewModel.step("skip", 0),
                    viewModel.step("update", 1), viewModel.step("dismiss", 2), info);
        }
        composer.endReplaceGroup();
    }
}
