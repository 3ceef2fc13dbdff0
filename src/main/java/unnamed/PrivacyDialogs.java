/*
 * Compose UI for the privacy agreement. ShowAgreementContent opens a modal bottom sheet whose
 * content lambda holds header and body. PrivacyContent lays out a full-width column with a title,
 * a description and the link text, and PrivacyLinks builds that link text. Each function opens a
 * restart group, runs or skips its body according to its changed flags, and ends by registering a
 * lambda that can rerun it. The two static TextStyleSpec values are shared styles set at class
 * initialization, before any of these functions runs.
 */
package unnamed;

import cn.norvavio.ainote.R;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class PrivacyDialogs {
    public static final void ShowAgreementContent(final Function0 header, final Function0 body, Composer composer, final int changed) {
        header.getClass();
        body.getClass();
        composer.startRestartGroup(-1042950892);
        // Each function parameter adds two bits to dirty: header adds 4 when its instance changed
        // or 2 when it did not, and body adds 32 or 16. With both unchanged and changed 0, dirty
        // is 18 and (dirty & 19) == 18, so the body may be skipped. Any changed instance, or the
        // low bit of changed, makes it run.
        int dirty = changed | (composer.changedInstance(header) ? 4 : 2) | (composer.changedInstance(body) ? 32 : 16);

        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // The Function1 given to rememberSheetState is created once for this slot and reused
            // after that, so recomposition hands the sheet state the same instance.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new ElementFormatter(25);
                composer.updateRememberedValue(remembered);
            }

            final BottomSheetState drawerState = BottomSheets.rememberSheetState((Function1) remembered, composer, 54, 0);
            long containerColor = DelayKt.pickColor(Color.SURFACE, ((ThemeColors) composer.consume(ThemeLocals.COLORS)).sheetBackground, composer);
            long scrimColor = ColorValue.of(2148338957L);
            // dirty >> 3 & 14 moves body's two bits into the first parameter slot of
            // ModalBottomSheet, where body is the first argument: 32 becomes 4 and 16 becomes 2.
            BottomSheets.ModalBottomSheet(body, null, drawerState, 0.0F, false, RoundedShapes.top(16.0F, 16.0F), containerColor, 0L, scrimColor, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-1924787086, true, new AgreementSheetContent(header, body), composer, 54), composer, (dirty >> 3 & 14) | 0x30000000, 6554);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The stored lambda captures header, body and the original changed value, not dirty,
            // for the rerun.
            endRestartGroup.updateScope((Function2) new DualContentLambda(header, body, changed));
        }

    }

    public static final void PrivacyContent(int changed, Composer composer) {
        composer.startRestartGroup(418468247);
        // With no parameters, changed alone decides: 0 allows a skip, and any other value makes
        // the body run.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            FillElement fillModifier = androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth;
            Alignments alignment = Alignments.Start;
            MeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, alignment, composer, 48);
            // The key hash, local map and materialized modifier are read before the node opens,
            // then written into it by the Updater calls below.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ModifierMaterializer.materialize(composer, fillModifier);
            UiNode.companion.getClass();
            Function0 factory = UiNodeCompanion.constructor;
            composer.startReusableNode();
            // While inserting, a new node is built from the factory. Otherwise the existing node
            // at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, measurePolicy);
            Updater.set(composer, UiNodeCompanion.setLocalMap, localMap);
            Function2 setKeyHash = UiNodeCompanion.setKeyHash;
            // The key hash is written only for a new node or when the remembered value differs, so
            // an unchanged hash costs no update.
            if (composer.getInserting() || !StringUtils2.areEqual(composer.rememberedValue(), keyHash)) {
                Updater.setKeyHash(keyHash, composer, keyHash, setKeyHash);
            }

            Updater.set(composer, UiNodeCompanion.setModifier, modifier);
            // The title uses 18sp text, a 30sp line height and medium weight. Its color comes from
            // pickColor, using a fixed base at 0.9 alpha and the theme's textPrimary.
            String title = StringResources.get(R.string.privacy_dialog_title, composer);
            long titleSize = TextUnits.sp(18);
            long titleLineHeight = TextUnits.sp(30);
            FontWeightValue titleWeight = FontWeightValue.Medium;
            long titleBaseColor = ColorValue.withAlpha(0.9F, ColorValue.of(4279045389L));
            CompositionLocal colorsKey = ThemeLocals.COLORS;
            long titleColor = DelayKt.pickColor(titleBaseColor, ((ThemeColors) composer.consume(colorsKey)).textPrimary, composer);
            TextStyleSpec baseStyle = bodyTextStyle;
            TextKt.Text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copy(baseStyle, titleColor, titleSize, titleWeight, null, 0L, titleLineHeight, null, null, 16613368), composer, 0, 0, 131070);
            RootModifier root = RootModifier.INSTANCE;
            Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(root, 8.0F));
            // The description uses 16sp text, a 24sp line height and the theme's textSecondary
            // through pickColor. Both texts are copies of bodyTextStyle.
            String description = StringResources.get(R.string.privacy_dialog_description, composer);
            long descriptionSize = TextUnits.sp(16);
            long descriptionLineHeight = TextUnits.sp(24);
            TextKt.Text(description, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copy(baseStyle, DelayKt.pickColor(ColorValue.of(4285229931L), ((ThemeColors) composer.consume(colorsKey)).textSecondary, composer), descriptionSize, null, null, 0L, descriptionLineHeight, null, null,
                    16646140), composer, 0, 0, 131070);
            Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(root, 8.0F));
            // Passing 0 as changed lets PrivacyLinks skip when its group is unchanged.
            PrivacyLinks(0, composer);
            // endNode closes the node opened by startReusableNode, so every child emitted above
            // sits inside it.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda holds changed with selector 10. PrivacyLinks uses the same class
            // with selector 11.
            endRestartGroup.updateScope((Function2) new BridgeDispatcher(changed, 10));
        }

    }

    public static final void PrivacyLinks(int changed, Composer composer) {
        composer.startRestartGroup(-341119375);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            String prefix = StringResources.get(R.string.privacy_links_prefix, composer);
            String eula = StringResources.get(R.string.privacy_link_eula, composer);
            String service = StringResources.get(R.string.privacy_link_online_service, composer);
            String and1 = StringResources.get(R.string.privacy_links_separator, composer);
            String and2 = StringResources.get(R.string.privacy_links_and, composer);
            String privacy = StringResources.get(R.string.privacy_link_privacy_policy, composer);
            String suffix = StringResources.get(R.string.privacy_links_suffix, composer);
            CompositionLocal colorsKey;
            // Plain and link spans both use 16sp. Plain text takes textPrimary and links take the
            // theme's link color, each through pickColor.
            SpanStyleSpec plainStyle = new SpanStyleSpec(DelayKt.pickColor(ColorValue.withAlpha(0.9F, ColorValue.of(4279045389L)), ((ThemeColors) composer.consume(colorsKey = ThemeLocals.COLORS)).textPrimary, composer), TextUnits.sp(16), null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65532);
            SpanStyleSpec linkStyle = new SpanStyleSpec(DelayKt.pickColor(ColorValue.of(4280180679L), ((ThemeColors) composer.consume(colorsKey)).link, composer), TextUnits.sp(16), null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65532);
            // The non-short-circuit | makes every composer.changed call run, because each one
            // reads and stores its own slot; stopping at the first true would shift the slots of
            // the rest. Any changed string or style forces the annotated text to be rebuilt.
            boolean invalid = composer.changed(prefix) | composer.changed(eula) | composer.changed(service) | composer.changed(and1) | composer.changed(and2) | composer.changed(privacy) | composer.changed(suffix) | composer.changed(plainStyle) | composer.changed(linkStyle);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // Seven segments alternate between plain and linked text: prefix, EULA link,
                // separator, online-service link, the and word, privacy-policy link, suffix. Each
                // push is paired with a pop in finally, so the style stack stays balanced even if
                // append throws.
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                int prefixIndex = builder.pushStyle(plainStyle);
                try {
                    builder.append(prefix);
                } finally {
                    builder.pop(prefixIndex);
                }

                int eulaIndex = builder.pushLink(new UrlLinkAnnotation("https://privacy.notes.example/policies/eula/notes-app", new TextLinkStyles(linkStyle, null, null, null)));
                try {
                    builder.append(eula);
                } finally {
                    builder.pop(eulaIndex);
                }

                int and1Index = builder.pushStyle(plainStyle);
                try {
                    builder.append(and1);
                } finally {
                    builder.pop(and1Index);
                }

                int serviceIndex = builder.pushLink(new UrlLinkAnnotation("https://privacy.notes.example/policies/agreements/online-service",
                        new TextLinkStyles(linkStyle, null, null, null)));
                try {
                    builder.append(service);
                } finally {
                    builder.pop(serviceIndex);
                }

                int and2Index = builder.pushStyle(plainStyle);
                try {
                    builder.append(and2);
                } finally {
                    builder.pop(and2Index);
                }

                int privacyIndex = builder.pushLink(new UrlLinkAnnotation("https://privacy.notes.example/policies/privacy/notes-app",
                        new TextLinkStyles(linkStyle, null, null, null)));
                try {
                    builder.append(privacy);
                } finally {
                    builder.pop(privacyIndex);
                }

                int suffixIndex = builder.pushStyle(plainStyle);
                try {
                    builder.append(suffix);
                } finally {
                    builder.pop(suffixIndex);
                }

                // The built text is remembered, so later compositions reuse it until one of the
                // inputs checked above changes.
                remembered = builder.build();
                composer.updateRememberedValue(remembered);
            }

            // FillWholeMaxWidth makes the text span the available width, and linkTextStyle
            // supplies the 16sp size and 24sp line height.
            TextKt.Text((EncodedPair) remembered, androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, linkTextStyle, composer,
                    48, 100663296, 262140);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) new BridgeDispatcher(changed, 11));
        }

    }

    /**
     * bodyTextStyle is the base that both texts in PrivacyContent copy and override. linkTextStyle
     * is that base with a 16sp size and 24sp line height, used by PrivacyLinks.
     */
    public static final TextStyleSpec bodyTextStyle;
    public static final TextStyleSpec linkTextStyle;

    static {
        TextStyleSpec baseStyle = new TextStyleSpec(0L, 0L, null, 0L, 0, 0L, new PlatformStyle(), new LineHeightStyle(0, LineHeightTrim.DEFAULT), 15204351);
        bodyTextStyle = baseStyle;
        linkTextStyle = TextStyleSpec.copy(baseStyle, 0L, TextUnits.sp(16), null, null, 0L, TextUnits.sp(24), null, null, 16646141);
    }
}
