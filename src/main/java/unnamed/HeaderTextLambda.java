package unnamed;

/**
 * One class backs two composable lambdas. Tag 0 draws a title and optional subtitle header; any
 * other tag draws the phone input with its send label. What the three fields hold depends on the
 * tag.
 */
public final class HeaderTextLambda implements ThreeArgFunction {
    public final int tag;
    public final Object firstArg;
    public final Object secondArg;
    public final FunctionBase thirdArg;

    public HeaderTextLambda(
            Object first,
            Object second,
            FunctionBase function,
            int tag) {
        this.tag = tag;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = function;
    }

    /**
     * The arguments arrive untyped: the row or weights scope, the composer, and the changed
     * bitmask boxed as an Integer.
     */
    @Override
    public final Object invoke(Object arg, Object composerArg, Object changedArg) {
        int tag = this.tag;
        UnitResult unit = UnitResult.INSTANCE;
        FunctionBase function = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (tag) {
            default: {
                PhoneFormState formState = (PhoneFormState)first;
                SingleArgFunction onPhoneChange = (SingleArgFunction)second;
                Supplier2 onSendClick = (Supplier2)function;
                RowLayoutScope rowScope = (RowLayoutScope)arg;
                UiComposer composer = (UiComposer)composerArg;
                int changed = (Integer)changedArg;
                rowScope.getClass();
                // If the caller left the scope bits (mask 6) unset, the scope is compared here: 4
                // marks it changed, 2 unchanged.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(rowScope) ? 4 : 2;
                }
                // The body runs unless bits 1, 2 and 16 show no change (mask 19 equal to 18) and
                // the composer allows skipping.
                if (composer.shouldRun(changed & 1, (changed & 19) != 18)) {
                    String displayText = formState.displayText;
                    String phone = formState.phone;
                    boolean sending = formState.sending;
                    int countdown = formState.countdown;
                    InputFields.titledInputField(displayText, onPhoneChange, StringResources.get(2131755779, composer), 3,
                            RowLayoutScope.modifierOf(rowScope), composer, 3072);
                    String label;
                    // An active countdown wins over sending. Each branch opens its own group so
                    // the composer can tell the three label shapes apart.
                    if (countdown > 0) {
                        composer.startGroup(-1481526467);
                        label = StringResources.format(2131755526, new Object[]{countdown}, composer);
                        composer.endGroup(false);
                    } else if (sending) {
                        composer.startGroup(-1481372986);
                        label = StringResources.get(2131755522, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1481269322);
                        label = StringResources.get(2131755778, composer);
                        composer.endGroup(false);
                    }
                    long labelColor;
                    // Sending is offered only when idle, with the countdown at zero and exactly 11
                    // characters entered. The same test gates the click handler below, so the
                    // colour and the clickability agree.
                    if (!sending && countdown == 0 && phone.length() == 11) {
                        composer.startGroup(1476243832);
                        labelColor = AccentColors.active(composer);
                    } else {
                        composer.startGroup(1476244348);
                        labelColor = AccentColors.inactive(composer);
                    }
                    // Closes whichever group the colour branch opened.
                    composer.endGroup(false);
                    long fontSize = TextUnits.sp(14);
                    RootModifier rootModifier = RootModifier.INSTANCE;
                    Modifier2 padded = androidx.compose.foundation.layout.b.g(rootModifier, 10.0f, 0.0f, 0.0f, 0.0f, 14);
                    Modifier2 clickTarget = rootModifier;
                    // Otherwise the click target stays the bare root modifier and taps do nothing.
                    if (!sending && countdown == 0 && phone.length() == 11) {
                        clickTarget = androidx.compose.foundation.a.d(rootModifier, false, null, onSendClick, 15);
                    }
                    // The rounded clip is applied first and the click target chained after it,
                    // then padding wraps both.
                    Modifier2 clipped = Clips.clip(padded, Shapes.rounded(8.0f)).then(clickTarget);
                    Modifier2 labelModifier = androidx.compose.foundation.layout.b.d(clipped, 4.0f, 6.0f);
                    Texts.text(label, labelModifier, labelColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
                } else {
                    composer.skipRemaining();
                }
                break;
            }
            case 0: {
                String title = (String)first;
                String subtitle = (String)second;
                ThreeArgFunction content = (ThreeArgFunction)function;
                LayoutWeights layoutWeights = (LayoutWeights)arg;
                UiComposer composer = (UiComposer)composerArg;
                int changed = (Integer)changedArg;
                layoutWeights.getClass();
                // Same dirty-bit rule as the other branch, applied to the weights scope.
                int dirty = (changed & 6) == 0 ? changed | (!composer.changed(layoutWeights) ? 2 : 4) : changed;
                if (composer.shouldRun(dirty & 1, (dirty & 19) != 18)) {
                    long titleSize = TextUnits.sp(18);
                    FontWeightSpec titleWeight = FontWeightSpec.TITLE;
                    long titleLineHeight = TextUnits.sp(30);
                    long titleFallback = ColorOps.withAlpha(0.9f, ColorUtils.color(4279045389L));
                    LocalKey colorsKey = ThemeLocals.COLORS;
                    long titleColor = ThemeColors.resolve(titleFallback, ((ThemePalette)composer.consume(colorsKey)).textPrimary, composer);
                    RootModifier rootModifier = RootModifier.INSTANCE;
                    Texts.text(title, androidx.compose.foundation.layout.b.g(rootModifier, 24.0f, 24.0f, 24.0f, 0.0f, 8), titleColor, titleSize, titleWeight,
                            null, 0L, null, titleLineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 260008);
                    // Both paths open a group so that the single endGroup below balances either
                    // way.
                    if (subtitle != null) {
                        composer.startGroup(-1571315967);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.c.b(rootModifier, 8.0f));
                        long subtitleSize = TextUnits.sp(16);
                        FontWeightSpec subtitleWeight = FontWeightSpec.BODY;
                        long subtitleLineHeight = TextUnits.sp(24);
                        long subtitleColor = ThemeColors.resolve(ColorUtils.color(4285229931L), ((ThemePalette)composer.consume(colorsKey)).textSecondary, composer);
                        Texts.text(subtitle, androidx.compose.foundation.layout.b.e(rootModifier, 24.0f, 0.0f, 2), subtitleColor, subtitleSize, subtitleWeight, null, 0L,
                                null, subtitleLineHeight, 0, false, 0, 0, null, composer, 1597488, 48, 260008);
                    } else {
                        composer.startGroup(-1576505460);
                    }
                    composer.endGroup(false);
                    // Only the scope bits (mask 0xE) are forwarded to the content lambda.
                    content.invoke(layoutWeights, composer, dirty & 0xE);
                } else {
                    composer.skipRemaining();
                }
            }
        }
        return unit;
    }
}
