package unnamed;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import cn.norvavio.ainote.R;
import cn.norvavio.ainote.feature.update.AppUpdateType;
import cn.norvavio.ainote.feature.update.UpdateInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The home screen's update prompt: the home entry's UpdatePromptViewModel checks once, and while
 * its update is set a dialog offers it (skip for an optional one, update, dismiss).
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
            boolean forced = info.getUpdateType() == AppUpdateType.Force;
            DialogHost.dialog(action(viewModel, "dismiss", 17), null, (c, flags) -> {
                Composer inner = (Composer) c;
                UiKit.text(StringResources.format(R.string.update_new_version, new Object[] {info.getLatestVersion()}, inner), RootModifier.INSTANCE, inner);
                UiKit.text(info.getReleaseDesc(), RootModifier.INSTANCE, inner);
                if (forced) {
                    UiKit.text(StringResources.get(R.string.update_required_notice, inner), RootModifier.INSTANCE, inner);
                } else {
                    UiKit.text(StringResources.get(R.string.update_later, inner), clickable(action(viewModel, "skip", 15)), inner);
                }
                UiKit.text(StringResources.get(R.string.update_now, inner), clickable(action(viewModel, "update", 16)), inner);
                return Unit.INSTANCE;
            }, composer, 0, 0);
        }
        composer.endReplaceGroup();
    }

    private static MultiStepTask action(UpdatePromptViewModel viewModel, String name, int step) {
        return new MultiStepTask(0, viewModel, UpdatePromptViewModel.class, name, name + "()V", 0, 0, step);
    }

    private static Modifier2 clickable(Function0 onClick) {
        return new ClickableElement(null, null, false, true, null, null, onClick);
    }
}
