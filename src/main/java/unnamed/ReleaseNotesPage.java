package unnamed;

import android.app.Application;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import cn.norvavio.ainote.feature.changelog.ChangelogEntry;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** The release-notes page: a top bar, a progress bar while the notes load, then each version with its date and what it brought. */
public final class ReleaseNotesPage {
    private ReleaseNotesPage() {
    }

    /** viewModel null: one made for this page from the app's changelog repository. */
    public static void show(Function0 onBack, Modifier modifier, ReleaseNotesViewModel viewModel, Composer composer, int changed) {
        composer.startReplaceGroup(-1826457310);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            if (viewModel == null) {
                Application app = (Application) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getApplicationContext();
                viewModel = new ReleaseNotesViewModel((ChangelogRepository) ((AppComponentImpl) EntryPointResolver.resolve(AppComponentImpl.class, app)).changelogRepositoryProvider.get());
            }
            remembered = viewModel;
            composer.updateRememberedValue(remembered);
        }
        ReleaseNotesViewModel model = (ReleaseNotesViewModel) remembered;
        EffectsKt.LaunchedEffect(model, (Function2) (scope, continuation) -> BuildersKt.withContext(Dispatchers.getIO(),
                (Function2) (ioScope, ioContinuation) -> {
                    model.load();
                    return Unit.INSTANCE;
                }, (kotlin.coroutines.Continuation) continuation), composer, 0);
        ReleaseNotesUiState state = (ReleaseNotesUiState) SnapshotStateKt.collectAsState(model.uiState, EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        UiNodeCompanion.startNode(composer, new MeasurePolicy("Column", Arrangements.Top, Alignments.Start),
                modifier != null ? modifier : RootModifier.INSTANCE, null);
        UiKit.topBar(onBack, "Release notes", composer, 0, 0);
        if (state.loading) {
            ProgressIndicators.indeterminate(RootModifier.INSTANCE, ColorValue.of(4280098335L), ColorValue.withAlpha(0.06F, ColorValue.of(4279045389L)), 0, 0.0F, composer, 0);
        }
        for (int i = 0; i < state.entries.size(); i++) {
            Notifier.showChangelogEntry((ChangelogEntry) state.entries.get(i), i < state.entries.size() - 1, composer, 0);
        }
        composer.endNode();
        composer.endReplaceGroup();
    }
}
