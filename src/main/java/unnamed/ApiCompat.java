/*
 * Wraps single calls to newer Android platform APIs (editor bounds, boring text layouts,
 * line-break configuration, package-info flags and back-invoked callbacks) in static methods so
 * callers reach them from one place. Each method passes its arguments straight to the platform,
 * adding only fixed values such as line spacing, the fallback-spacing flag, a package flag and a
 * callback priority.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class ApiCompat {

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static BoringLayout newBoringLayout(
            CharSequence charSequence,
            TextPaint textPaint,
            int i,
            Layout.Alignment alignment,
            BoringLayout.Metrics metrics,
            boolean z,
            TextUtils.TruncateAt truncateAt,
            int ellipsis) {
        // Uses a spacing multiplier of 1 with no extra spacing and passes true as the last
        // argument, which the platform reads as using fallback line spacing; i is the outer width.
        return new BoringLayout(charSequence, textPaint, i, alignment, 1.0f, 0.0f, metrics, z, truncateAt, ellipsis, true);
    }

    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(16384L);
    }

    public static BoringLayout.Metrics isBoringMetrics(
            CharSequence charSequence,
            TextPaint textPaint,
            TextDirectionHeuristic textDirectionHeuristic) {
        // Returns null when the text cannot be laid out as one boring line; the null last argument
        // lets the platform allocate a fresh Metrics.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static OnBackInvokedCallback asBackInvokedCallback(Object obj) {
        // Unchecked cast: a non-callback obj throws ClassCastException here.
        return (OnBackInvokedCallback) obj;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackInvokedAdapter backInvokedAdapter) {
        // The adapter is registered as the callback itself at a fixed priority.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backInvokedAdapter);
    }
}
