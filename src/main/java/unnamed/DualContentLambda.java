/*
 * Composable content for a privacy agreement prompt, invoked with a Composer and a changed-flags
 * Integer and chosen by kind. Kind 0 puts a remembered kind-1 instance, carrying the same two
 * callbacks, inside AppDialogs.frame. Kind 1 draws the message dialog. Any other kind re-enters
 * PrivacyDialogs.ShowAgreementContent.
 */
package unnamed;

import cn.norvavio.ainote.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualContentLambda implements BinaryFunction {
    public final int kind;
    public final Function0 first;
    public final Function0 second;

    // Always builds the default variant; the int argument is ignored.
    public DualContentLambda(Function0 first, Function0 second, int kind) {
        this.kind = 2;
        this.first = first;
        this.second = second;
    }

    /**
     * The byte marker only separates this overload from the one above; this one keeps the given
     * kind, which is how case 0 builds its kind-1 child.
     */
    public DualContentLambda(Function0 first, Function0 second, int kind, byte marker) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // The body runs when the low two changed bits are not 2: changed 2 gives (2 & 3)
                // == 2, so the composer may skip, while changed 0 forces execution.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    AppDialogs.frame(ComposableLambdaKt.rememberComposableLambda(-374613694, true, new DualContentLambda(this.first, this.second, 1, (byte) 0), composer, 54), null, DialogDefaults.STYLE, composer, 390, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) p1;
                int changed2 = (Integer) p2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    final String title = StringResources.get(R.string.privacy_required_message, composer2);
                    final String buttonLabel = StringResources.get(R.string.privacy_required_ok, composer2);
                    // first is passed right after the title, and second is paired with the OK
                    // label as the dialog's only button.
                    AppDialogs.messageDialog(title, this.first, Lists.listOf(new Pair(buttonLabel, this.second)), null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default:
                PrivacyDialogs.ShowAgreementContent(this.first, this.second, (Composer) p1, ComposeUtils.updateChangedFlags(1));
                return unit;
        }
    }
}
