package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.concurrent.CancellationException;

import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Static helpers reached through one name: lifecycle scopes (androidx.lifecycle), jobs and state
 * flows (kotlinx.coroutines), value comparison and progression bounds (kotlin).
 */
public class Notifier {
    /** The emoji metadata table of a font file (emoji2's MetadataListReader.read). */
    public static TableHolder parseMetadata(java.nio.ByteBuffer font) throws java.io.IOException {
        return TableHolder.read(font);
    }


    /**
     * The settings view model (hiltViewModel on the settings graph's entry): kept in the nearest
     * nested graph's entry at or below the given one, so the settings screens share one instance.
     */
    public static AiSettingViewModel resolveViewModel(SettingsNavigator navigator, BackStackEntry entry, androidx.compose.runtime.Composer composer) {
        java.util.List<BackStackEntry> entries = navigator.getBackStack();
        BackStackEntry owner = entry;
        for (int i = entries.indexOf(entry); i >= 0; i--) {
            if (entries.get(i).graph) {
                owner = entries.get(i);
                break;
            }
        }
        HostContext activity = (HostContext) composer.consume(ActivityLocals.localActivity);
        return androidx.lifecycle.ViewModelProvider.create(owner, new HostViewModelFactory(1, activity),
                androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE).get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(AiSettingViewModel.class));
    }

    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /** The release-notes page (the ReleaseNotes route). */
    public static void showDialog(kotlin.jvm.functions.Function0 onBack, Modifier modifier, ReleaseNotesViewModel viewModel,
            androidx.compose.runtime.Composer composer, int changed) {
        ReleaseNotesPage.show(onBack, modifier, viewModel, composer, changed);
    }

    /**
     * One release-notes entry: its version and date, then its notes one to a line, numbered as the
     * update dialog numbers them; a divider follows unless it is the last entry.
     */
    public static void showChangelogEntry(cn.norvavio.ainote.feature.changelog.ChangelogEntry entry, boolean divider,
            androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-1179346606);
        UiKit.text("v" + entry.getVersion() + "  " + entry.getUpdateTime(), RootModifier.INSTANCE, composer);
        java.util.List notes = kotlin.sequences.SequencesKt.toList(new FilteredSequence(new MappedSequence(new TextSequenceSource(3, entry.getReleaseDesc()),
                new SharedLambda(11), 1), true, new SharedLambda(12)));
        for (int i = 0; i < notes.size(); i++) {
            UpdateDialogs.ReleaseNoteItem(i + 1, String.valueOf(notes.size()).length(), (String) notes.get(i), composer, 0);
        }
        if (divider) {
            Dividers.divider(RootModifier.INSTANCE, 0.5F, ColorValue.withAlpha(0.06F, ColorValue.of(4279045389L)), composer, 0, 0);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new DispatchFunction5(entry, divider, changed, 2));
        }
    }

    /** A list item: its label, and a divider below it when divider is set (DispatchFunction5 restarts it). */
    public static void showItem(ItemState item, boolean divider, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(1513530846);
        UiKit.text(item.label, RootModifier.INSTANCE, composer);
        if (divider) {
            Dividers.divider(RootModifier.INSTANCE, 0.5F, ColorValue.withAlpha(0.06F, ColorValue.of(4279045389L)), composer, 0, 0);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new DispatchFunction5(item, divider, changed, 0));
        }
    }

    /** A dialog's message: its text (ActionFunction draws it). */
    public static void Message(String text, androidx.compose.runtime.Composer composer, int changed) {
        UiKit.text(text, RootModifier.INSTANCE, composer);
    }

    public static StateFlow stateIn(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }

    public static Job jobOf(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    /**
     * invokeOnCompletion; the handler runs at once when the job has already completed.
     */
    public static DisposableHandle onCompletion(Job job, boolean onCancelling, Function1 handler) {
        return job.invokeOnCompletion(onCancelling, true, handler);
    }

    public static void cancel(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }

    public static int progressionLastElement(int start, int end, int step) {
        return ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }

    /** Navigation options: keep one copy of the destination on top. */
    public static void configure(NavOptionsBuilder builder) {
        builder.launchSingleTop = true;
    }

    /** Orders layout nodes by depth in the tree, then by identity, as a depth-sorted set does. */
    public static final java.util.Comparator<UiNode> nodeComparator = (a, b) -> {
        int depthA = 0;
        for (UiNode n = a.parent; n != null; n = n.parent) {
            depthA++;
        }
        int depthB = 0;
        for (UiNode n = b.parent; n != null; n = n.parent) {
            depthB++;
        }
        if (depthA != depthB) {
            return Integer.compare(depthA, depthB);
        }
        return Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    };
}
