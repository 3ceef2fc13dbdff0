/*
 * Composable body shared by two layouts, chosen by tag. Both take a row-like LayoutWeights scope,
 * a Composer and a changed-flags int, and both return Unit. Tag 0 draws a padded title, an
 * optional subtitle below it, and then the nested content function. Any other tag draws a
 * verification-code row: an input field with a label to its right. The label shows a countdown, a
 * sending message or a prompt, and is tinted and clickable only when the form allows sending. When
 * the composer reports nothing to do, both branches skip to the group end.
 */
package unnamed;

import cn.norvavio.ainote.R;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Function;
import androidx.compose.runtime.CompositionLocal;

public final class HeaderTextLambda implements ThreeArgFunction {
    /**
     * Selects the branch in invoke: 0 for the titled header, any other value for the code row.
     */
    public final int tag;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Cast to Function0 in the code row and to ThreeArgFunction in the header, so its type must
     * match the tag.
     */
    public final Function thirdArg;

    public HeaderTextLambda(
            Object first,
            Object second,
            Function function,
            int tag) {
        this.tag = tag;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = function;
    }

    @Override
    public final Object invoke(Object arg, Object composerArg, Object changedArg) {
        int tag = this.tag;
        Unit unit = Unit.INSTANCE;
        Function function = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (tag) {
            default: {
                VerifyUiState formState = (VerifyUiState)first;
                Function1 onPhoneChange = (Function1)second;
                Function0 onSendClick = (Function0)function;
                LayoutWeights rowScope = (LayoutWeights)arg;
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                // getClass acts as a null check: a null scope throws here before the composer is
                // touched.
                rowScope.getClass();
                // When the scope's two change bits are unset, they are filled in from
                // composer.changed: 4 if the scope changed, 2 if not.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(rowScope) ? 4 : 2;
                }
                // Masking with 19 keeps the bits 1, 2 and 16. Only the pattern 18 (bits 2 and 16
                // set, bit 1 clear) makes the first argument false, which lets the composer skip
                // the body.
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    String displayText = formState.smsCode;
                    String phone = formState.phone;
                    boolean sending = formState.registerInProgress;
                    int countdown = formState.countdown;
                    // The field shows formState.smsCode and reports edits through the function
                    // kept in secondArg.
                    LoginScreenKt.TitledInputField(displayText, onPhoneChange, StringResources.get(R.string.verify_code_label, composer), 3,
                            LayoutWeights.weight(rowScope, RootModifier.INSTANCE, 1.0f), composer, 3072);
                    String label;
                    // The countdown takes priority over sending: with countdown 30 and sending
                    // true, the label is the resend text formatted with 30. Each branch opens a
                    // replace group with its own key, so the composer can tell which branch ran.
                    if (countdown > 0) {
                        composer.startReplaceGroup(-1481526467);
                        label = StringResources.format(R.string.verify_code_resend_countdown, new Object[]{countdown}, composer);
                        composer.endReplaceGroup();
                    } else if (sending) {
                        composer.startReplaceGroup(-1481372986);
                        label = StringResources.get(R.string.verify_code_sending, composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1481269322);
                        label = StringResources.get(R.string.verify_code_get, composer);
                        composer.endReplaceGroup();
                    }
                    long labelColor;
                    // These are the same three conditions as the click check below: not sending,
                    // countdown exactly 0, and a phone of 11 characters. A 10-character phone
                    // gives the inactive color and no click handler.
                    if (!sending && countdown == 0 && phone.length() == 11) {
                        composer.startReplaceGroup(1476243832);
                        labelColor = AccentColors.active(composer);
                    } else {
                        composer.startReplaceGroup(1476244348);
                        labelColor = AccentColors.inactive(composer);
                    }
                    // This single endReplaceGroup closes whichever group the branch above opened.
                    composer.endReplaceGroup();
                    long fontSize = TextUnits.sp(14);
                    RootModifier rootModifier = RootModifier.INSTANCE;
                    Modifier padded = androidx.compose.foundation.layout.PaddingKt.paddingDefault(rootModifier, 10.0f, 0.0f, 0.0f, 0.0f, 14);
                    // When the conditions fail, the plain root modifier is kept, so the label is
                    // drawn but ignores taps.
                    Modifier clickTarget = rootModifier;
                    if (!sending && countdown == 0 && phone.length() == 11) {
                        clickTarget = androidx.compose.foundation.FoundationModifiers.clickableDefault(rootModifier, false, null, onSendClick, 15);
                    }
                    // The padded modifier is clipped to rounded corners, then chained with the
                    // click target, then padded again inside.
                    Modifier clipped = Clips.clip(padded, RoundedShapes.of(8.0f)).then(clickTarget);
                    Modifier labelModifier = androidx.compose.foundation.layout.PaddingKt.padding(clipped, 4.0f, 6.0f);
                    TextKt.Text(label, labelModifier, labelColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 0: {
                String title = (String)first;
                String subtitle = (String)second;
                ThreeArgFunction content = (ThreeArgFunction)function;
                LayoutWeights layoutWeights = (LayoutWeights)arg;
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                layoutWeights.getClass();
                // The same change-bit fill as in the code row: 4 when the scope changed, 2 when
                // not, and left alone when already set.
                int dirty = (changed & 6) == 0 ? changed | (!composer.changed(layoutWeights) ? 2 : 4) : changed;
                if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
                    long titleSize = TextUnits.sp(18);
                    FontWeightValue titleWeight = FontWeightValue.Medium;
                    long titleLineHeight = TextUnits.sp(30);
                    // The fallback is a fixed color passed through withAlpha with 0.9, and
                    // ThemeColors.resolve weighs it against the theme's textPrimary.
                    long titleFallback = ColorValue.withAlpha(0.9f, ColorValue.of(4279045389L));
                    CompositionLocal colorsKey = ThemeLocals.COLORS;
                    long titleColor = ThemeColors.resolve(titleFallback, ((ThemeColors)composer.consume(colorsKey)).textPrimary, composer);
                    RootModifier rootModifier = RootModifier.INSTANCE;
                    TextKt.Text(title, androidx.compose.foundation.layout.PaddingKt.paddingDefault(rootModifier, 24.0f, 24.0f, 24.0f, 0.0f, 8), titleColor, titleSize, titleWeight,
                            null, 0L, null, titleLineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 260008);
                    // A null subtitle skips the spacer and text but still opens an empty replace
                    // group under a different key, so the single endReplaceGroup below stays
                    // balanced.
                    if (subtitle != null) {
                        composer.startReplaceGroup(-1571315967);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(rootModifier, 8.0f));
                        long subtitleSize = TextUnits.sp(16);
                        FontWeightValue subtitleWeight = FontWeightValue.Normal;
                        long subtitleLineHeight = TextUnits.sp(24);
                        long subtitleColor = ThemeColors.resolve(ColorValue.of(4285229931L), ((ThemeColors)composer.consume(colorsKey)).textSecondary, composer);
                        TextKt.Text(subtitle, androidx.compose.foundation.layout.PaddingKt.paddingDefault(rootModifier, 24.0f, 0.0f, 2), subtitleColor, subtitleSize, subtitleWeight, null, 0L,
                                null, subtitleLineHeight, 0, false, 0, 0, null, composer, 1597488, 48, 260008);
                    } else {
                        composer.startReplaceGroup(-1576505460);
                    }
                    composer.endReplaceGroup();
                    // Masking with 0xE passes on only the scope's change bits (2, 4 and 8) to the
                    // nested content.
                    content.invoke(layoutWeights, composer, dirty & 0xE);
                } else {
                    composer.skipToGroupEnd();
                }
            }
        }
        return unit;
    }
}
