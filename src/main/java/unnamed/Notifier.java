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
        return (AiSettingViewModel) androidx.lifecycle.ViewModelProvider.create(owner, new HostViewModelFactory(1, activity),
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
    public static void showDialog(kotlin.jvm.functions.Function0 onBack, Modifier2 modifier, ReleaseNotesViewModel viewModel,
            androidx.compose.runtime.Composer composer, int changed) {
        ReleaseNotesPage.show(onBack, modifier, viewModel, composer, changed);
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
    public static void configure(ProgressSink builder) {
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
