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

    public static boolean isCancelled(UploadCallback2 callback) {
        return callback != null && callback.isCancelled();
    }

    public static boolean isNotCancelled(UploadCallback2 callback) {
        return !isCancelled(callback);
    }

    public static boolean canContinue(UploadCallback2 callback) {
        return !isCancelled(callback);
    }

    public static boolean isActive(UploadCallback2 callback) {
        return !isCancelled(callback);
    }

    /**
     * Not cancelled, and the handle allows another attempt.
     */
    public static boolean canRetry(UploadCallback2 callback) {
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
}
