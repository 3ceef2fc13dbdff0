/*
 * Composable column for an account menu: a switch-account row, an optional add-account row, and a
 * logout row, with a thin divider after every row except logout. invoke receives a layout scope,
 * the Composer and change flags. It skips when the flags allow it; otherwise it emits a full-width
 * column node and fills it with the rows bound to the title, subtitle and action callbacks.
 */
package unnamed;

import cn.norvavio.ainote.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoLineContent implements ThreeArgFunction {
    public final Function0 title;
    public final boolean hasSubtitle;
    public final Function0 subtitle;
    public final Function0 action;

    public TwoLineContent(Function0 title, boolean z, Function0 subtitle, Function0 action) {
        this.title = title;
        this.hasSubtitle = z;
        this.subtitle = subtitle;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutWeights layoutWeights = (LayoutWeights) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        layoutWeights.getClass();
        // (flags & 17) != 16 is false only when bit 16 is set and bit 1 is clear. For example,
        // flags 16 gives 16, so composition may be skipped, while flags 17 gives 17, so the rows
        // run.
        if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier modifier = androidx.compose.foundation.layout.PaddingKt.paddingDefault(SizeModifiers.fill(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth), 0.0f, 0.0f, 0.0f, 8.0f, 7);
        MeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0);
        // The composite key hash is written to the node only when the node is being inserted or
        // when it differs from the remembered value.
        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
        UiNode.companion.getClass();
        Function0 constructor = UiNodeCompanion.constructor;
        composer.startReusableNode();
        // A new node is created on first composition; on recomposition the existing node is
        // reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Updater.set(composer, UiNodeCompanion.setMeasurePolicy, measurePolicy);
        Updater.set(composer, UiNodeCompanion.setLocalMap, localValues);
        Function2 setCompositeKeyHash = UiNodeCompanion.setKeyHash;
        if (composer.getInserting() || !StringUtils2.areEqual(composer.rememberedValue(), hashCode)) {
            Updater.setKeyHash(hashCode, composer, hashCode, setCompositeKeyHash);
        }
        Updater.set(composer, UiNodeCompanion.setModifier, materialized);
        // The switch row uses the surface color with title as its callback.
        StringUtils2.clickableTextRow(StringResources.get(R.string.account_menu_switch, composer), ColorTokens.onSurfaceColor(composer), this.title, composer, 0);
        Dividers.divider(null, 0.5f, ColorTokens.secondaryText(composer), composer, 48, 1);
        // The two branches use different group keys, so Compose treats the layouts with and
        // without the add row as distinct groups. Both branches must reach the single
        // endReplaceGroup below.
        if (this.hasSubtitle) {
            composer.startReplaceGroup(640763598);
            StringUtils2.clickableTextRow(StringResources.get(R.string.account_menu_add, composer), ColorTokens.onSurfaceColor(composer), this.subtitle, composer, 0);
            Dividers.divider(null, 0.5f, ColorTokens.secondaryText(composer), composer, 48, 1);
        } else {
            composer.startReplaceGroup(638619080);
        }
        composer.endReplaceGroup();
        // The logout row uses the disabled color, gets action as its callback, and is not followed
        // by a divider.
        StringUtils2.clickableTextRow(StringResources.get(R.string.account_menu_logout, composer), ColorTokens.disabledColor(composer), this.action, composer, 0);
        // Closes the node opened by startReusableNode.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
