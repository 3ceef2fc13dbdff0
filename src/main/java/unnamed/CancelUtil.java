package unnamed;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Questions to an upload's cancel handle; a null handle never cancels.
 */
public final class CancelUtil {
    private CancelUtil() {
    }

    public static boolean isCancelled(UploadCancelHandle callback) {
        return callback != null && callback.isCancelled();
    }

    /** The view model's coroutine scope (viewModelScope). */
    public static kotlinx.coroutines.CoroutineScope viewModelScope(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }

    /** invalidateSemantics(node): the node is dispatched again. */
    public static void invalidate(PropertyNode node) {
        node.needsDispatch = true;
    }

    /** Marks a node for an update of what it contributes (its semantics). */
    public static void invalidateNode(TraversableNode node) {
        node.invalidated = true;
    }

    public static boolean isNotCancelled(UploadCancelHandle callback) {
        return !isCancelled(callback);
    }

    public static boolean canContinue(UploadCancelHandle callback) {
        return !isCancelled(callback);
    }

    public static boolean isActive(UploadCancelHandle callback) {
        return !isCancelled(callback);
    }

    /**
     * Not cancelled, and the handle allows another attempt.
     */
    public static boolean canRetry(UploadCancelHandle callback) {
        return callback == null || (!callback.isCancelled() && callback.canRetry());
    }

    /** The app locales' language tags that the locale delegate stored, or "" when none are. */
    public static String readStoredLocales(Context context) {
        try (FileInputStream in = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static void storeLocales(Context context, String tags) {
        try (FileOutputStream out = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", Context.MODE_PRIVATE)) {
            out.write(tags.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger3.warn("AppLocalesStorageHelper", "Storing app Locales : failed to persist app-locales", e);
        }
    }

    /** Compose's Key of a platform event: the key code in the high word. */
    public static long getKey(android.view.KeyEvent event) {
        return ((long) event.getKeyCode()) << 32;
    }

    /** Compose's key event type of a platform event: 2 key down, 1 key up, 0 unknown. */
    public static int getType(android.view.KeyEvent event) {
        switch (event.getAction()) {
            case android.view.KeyEvent.ACTION_DOWN:
                return 2;
            case android.view.KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    /** The back arrow shown in icon buttons. */
    public static final androidx.compose.runtime.internal.ComposableLambda backIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1, false,
            (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> {
                UiNodeCompanion.emitLeaf(composer, new MeasurePolicy("Icon", null, null), RootModifier.INSTANCE, "<");
                return kotlin.Unit.INSTANCE;
            });

    /** The preset (empty) stack trace of a QuietCancellationException of other modes. */
    public static final StackTraceElement[] stackTrace = new StackTraceElement[0];
}
