/*
 * Function2 that takes a Composer and an int and calls one composable chosen by kind, passing the
 * captured target and flag. The changed value has its lowest bit set and then goes through
 * ComposeUtils.updateChangedFlags. Kinds 0 to 2 each call a different composable. Every other kind
 * only casts its arguments and returns Unit.
 */
package unnamed;

import android.webkit.WebView;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestartableContentLambda implements Function2 {
    public final Object target;
    public final boolean flag;
    public final int changed;
    /**
     * Chooses the branch in invoke and decides how target is cast: a Modifier, String, WebView,
     * BinaryFunction or ValueSupplier.
     */
    public final int kind;

    /**
     * Both constructors store the same fields and differ only in argument order.
     */
    public RestartableContentLambda(Object obj, boolean z, int i2, int i3) {
        this.kind = i3;
        this.target = obj;
        this.flag = z;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Object obj3 = this.target;
        boolean z = this.flag;
        switch (i2) {
            case 0:
                // The int argument is only null-checked or unboxed, and its value is not used.
                Modifier modifier = (Modifier) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Example: changed 6 becomes 6 | 1 = 7 before updateChangedFlags.
                AccountComposablesKt.SelectionIndicator(z, modifier, composer, ComposeUtils.updateChangedFlags(changed | 1));
                return unit;
            case 1:
                String text = (String) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                LoadingViews.SpinnerIndicatorLabel(text, z, composer2, ComposeUtils.updateChangedFlags(changed | 1));
                return unit;
            case 2:
                WebView webView = (WebView) obj3;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppUiUtils.WebViewVisibility(webView, z, composer3, ComposeUtils.updateChangedFlags(changed | 1));
                return unit;
            case 3:
                BinaryFunction function2 = (BinaryFunction) obj3;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Lists.Slot is not in the tree, and nothing builds this kind.
                return unit;
            default:
                ValueSupplier function0 = (ValueSupplier) obj3;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Logger3.Trigger is not in the tree, and nothing builds this kind.
                return unit;
        }
    }

    public RestartableContentLambda(boolean z, Object obj, int i2, int i3) {
        this.kind = i3;
        this.flag = z;
        this.target = obj;
        this.changed = i2;
    }
}
