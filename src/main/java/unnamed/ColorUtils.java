package unnamed;

import android.content.Context;

/**
 * Helpers reached through one name.
 */
public final class ColorUtils {
    /** Takes the next pending node of a walk buffer; null when there is none. */
    public static NodeLink pop(NodeList buffer) {
        return buffer == null ? null : (NodeLink) buffer.removeLast();
    }

    /** The coordinator of a node of the given kind. */
    public static LayoutCoords requireCoordinator(DelegatingNode node, int kind) {
        return node.coordinator;
    }

    /** Tablet layout: the smallest screen width is at least 600dp. */
    public static boolean isTabletMode(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The privacy consent gate: start-up work runs only once the user has granted consent. */
    public static boolean shouldInitialize(Context context) {
        return "granted".equals(JsonHelper.getPrefs(context).getString("privacy_consent_gate_state", null));
    }

    /** A number text too large for long, read as Gson reads it. */
    public static java.math.BigDecimal parseNumber(String value) {
        return com.google.gson.internal.NumberLimits.parseBigDecimal(value);
    }

    /** The loading indicator with a text line, the modifier defaulted when null (LoadingViews.loadingText). */
    public static void loadingVariant(String text, Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        LoadingViews.loadingText(text, modifier, composer, changed);
    }

    /** A bar with a close control that calls onClose. */
    public static void closeBar(kotlin.jvm.functions.Function0 onClose, Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        UiKit.backBar(onClose, modifier, composer, changed, 0);
    }

    /** The info section: the text under the state's screen. */
    public static void infoSection(MatchState state, String text, Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        UiKit.text(text, modifier != null ? modifier : RootModifier.INSTANCE, composer);
    }

    /** The action row: the labelled primary action, then the secondary one. */
    public static void actionButtons(MatchState state, kotlin.jvm.functions.Function0 onPrimary, kotlin.jvm.functions.Function0 onSecondary, Modifier modifier, String label,
            androidx.compose.runtime.Composer composer, int changed) {
        Modifier base = modifier != null ? modifier : RootModifier.INSTANCE;
        UiKit.text(label, androidx.compose.foundation.FoundationModifiers.clickable(base, null, null, true, null, onPrimary), composer);
        UiKit.text(null, androidx.compose.foundation.FoundationModifiers.clickable(base, null, null, true, null, onSecondary), composer);
    }

    /** The trailing chevron of a settings row. */
    public static final androidx.compose.runtime.internal.ComposableLambda elevation = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1, false,
            (kotlin.jvm.functions.Function2) (c, changed) -> {
                UiKit.chevronIcon(0, (androidx.compose.runtime.Composer) c);
                return kotlin.Unit.INSTANCE;
            });

    /** An id shortened for the log. */
    public static String mask(String id) {
        return LogFormat.INSTANCE.describe(id);
    }
}
