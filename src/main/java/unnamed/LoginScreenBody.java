/*
 * Two Compose content lambdas for login screens, with `n` picking the layout and the fields
 * holding the state and actions that layout shows. Layout 0 stacks a close bar, an info section
 * and action buttons. Layout 1 places a back bar above a scrolling column with an image, a
 * caption, phone and code inputs, error output and a login button whose enabled state depends on
 * the login state.
 */
package unnamed;

import cn.norvavio.ainote.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoginScreenBody implements ThreeArgFunction {
    /**
     * 0 selects the match-state layout and any other value the verification layout. The two
     * constructors fix it to 0 and 1.
     */
    public final int n;
    public final Object p0;
    public final Function0 p1;
    public final Object p2;
    public final Object p3;
    public final Function0 p4;
    public final Function0 p5;

    /**
     * Arguments are not stored in order: the first action goes to `p1`, the match state to `p0`,
     * and the second string to `p3`.
     */
    public LoginScreenBody(Function0 function0, MatchState matchState, String str, Function0 function02, Function0 function03, String str2) {
        this.n = 0;
        this.p1 = function0;
        this.p0 = matchState;
        this.p2 = str;
        this.p4 = function02;
        this.p5 = function03;
        this.p3 = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer;
        switch (this.n) {
            case 0:
                LayoutWeights layoutWeights = (LayoutWeights) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                layoutWeights.getClass();
                // When `shouldExecute` returns false, the composer skips this group and keeps the
                // previously emitted content.
                if (composer2.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    ColorUtils.closeBar(this.p1, null, composer2, 0);
                    Spacers.spacer(composer2, androidx.compose.foundation.layout.SizeKt.height(RootModifier.INSTANCE, 20.0f));
                    ColorUtils.infoSection((MatchState) this.p0, (String) this.p2, null, composer2, 0);
                    Spacers.spacer(composer2, androidx.compose.foundation.layout.SizeKt.height(RootModifier.INSTANCE, 64.0f));
                    // The same match state feeds both the info section and the buttons, so both
                    // reflect the same result. `p4` and `p5` are the two button actions.
                    ColorUtils.actionButtons((MatchState) this.p0, this.p4, this.p5, null, (String) this.p3, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LayoutWeights layoutWeights2 = (LayoutWeights) obj;
                composer = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                layoutWeights2.getClass();
                if (composer.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    // The back bar is emitted before and outside the column, so it does not scroll
                    // with the content.
                    LoginScreenKt.BackButtonBar(this.p1, composer, 0);
                    // The column fills the screen with 32 units of horizontal padding and scrolls
                    // vertically, using a scroll state remembered across recompositions.
                    Modifier scrollModifier = ScrollUtils.verticalScroll(androidx.compose.foundation.layout.PaddingKt.paddingDefault(androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize, 32.0f, 0.0f, 2), ScrollUtils.rememberScrollState(composer));
                    Alignments alignment = Alignments.CenterHorizontally;
                    MeasurePolicy layoutPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, alignment, composer, 48);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ModifierMaterializer.materialize(composer, scrollModifier);
                    UiNode.companion.getClass();
                    Function0 factory = UiNodeCompanion.constructor;
                    // emit the column node, creating it on first composition
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, UiNodeCompanion.setMeasurePolicy, layoutPolicy);
                    Updater.set(composer, UiNodeCompanion.setLocalMap, locals);
                    Function2 keyHashSetter = UiNodeCompanion.setKeyHash;
                    // The key hash is written only on first insertion or when it differs from the
                    // remembered value, which avoids redundant node updates.
                    if (composer.getInserting() || !ValueChecks.areEqual(composer.rememberedValue(), keyHash)) {
                        Updater.setKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    Updater.set(composer, UiNodeCompanion.setModifier, modifier);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(RootModifier.INSTANCE, 36.0f));
                    ImageComposables.image(DrawableResources.painterResource(2131165372, composer, 0), null, androidx.compose.foundation.layout.SizeKt.height(androidx.compose.foundation.layout.SizeKt.width(RootModifier.INSTANCE, 258.0f), 154.0f), null, ContentScales.fit, 0.0f, null, composer, 25008, 104);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(RootModifier.INSTANCE, 8.0f));
                    TextKt.Text(StringResources.get(2131755781, composer), androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, Closeables.textColor(composer), TextUnits.sp(14), null, null, 0L, new TextAlignValue(3), TextUnits.sp(20), 0, false, 0, 0, null, composer, 24624, 48, 259048);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(RootModifier.INSTANCE, 24.0f));
                    // The phone value and the `p2` callback go to the error card, and `p3` with
                    // `p4` go to the login panel. The mapping depends on the argument order fixed
                    // by the second constructor.
                    LoginScreenKt.ErrorCard(((VerifyUiState) this.p0).phone, (Function1) this.p2, composer, 0);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(RootModifier.INSTANCE, 16.0f));
                    LoginScreenKt.LoginPanel((VerifyUiState) this.p0, (Function1) this.p3, this.p4, composer, 0);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(RootModifier.INSTANCE, 8.0f));
                    LoginScreenKt.ErrorText((VerifyUiState) this.p0, composer, 0);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(RootModifier.INSTANCE, 16.0f));
                    // the button is enabled only for an 11-digit phone number and a 6-digit code
                    CollectionArrays.loadingButton(StringResources.get(R.string.login_button, composer), ((VerifyUiState) this.p0).loading, !((VerifyUiState) this.p0).loading && ((VerifyUiState) this.p0).phone.length() == 11 && ((VerifyUiState) this.p0).smsCode.length() == 6, this.p5, null, composer, 0, 16);
                    // Closes the node opened by `startReusableNode`. Every statement between the
                    // two must stay balanced, or the composer's group structure breaks.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes the layout to 1, storing the back action in `p1`, the login state in `p0` and the two
     * callbacks in `p2` and `p3`.
     */
    public LoginScreenBody(Function0 function0, VerifyUiState loginState, Function1 function1, Function1 function12, Function0 function02, Function0 function03) {
        this.n = 1;
        this.p1 = function0;
        this.p0 = loginState;
        this.p2 = function1;
        this.p3 = function12;
        this.p4 = function02;
        this.p5 = function03;
    }
}
