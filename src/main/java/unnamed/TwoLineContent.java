package unnamed;

/**
 * Emits a column with a title row, an optional subtitle row and an action row. The title and
 * subtitle rows are each followed by a 0.5 divider.
 */
public final class TwoLineContent implements ThreeArgFunction {
    public final Supplier2 title;
    public final boolean hasSubtitle;
    public final Supplier2 subtitle;
    public final Supplier2 action;

    public TwoLineContent(Supplier2 title, boolean z, Supplier2 subtitle, Supplier2 action) {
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
        // The low bits of the change flags decide whether this call may be skipped. When it is
        // skipped, the composer jumps past the group and nothing is emitted.
        if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Fills the available size, with 8 of bottom padding.
        Modifier2 modifier = androidx.compose.foundation.layout.b.g(SizeModifiers.fill(androidx.compose.foundation.layout.c.a), 0.0f, 0.0f, 0.0f, 8.0f, 7);
        LayoutPolicy measurePolicy = ColumnLayouts.measurePolicy(BaseBreakIterator.defaultArrangement, ValueKind.defaultAlignment, composer, 0);
        int hashCode = Long.hashCode(composer.compoundKeyHash);
        LocalValues localValues = composer.currentLocalValues();
        Modifier2 materialized = ComposeUtils.materializeModifier(composer, modifier);
        UiNode.COMPANION.getClass();
        NodeConstructor constructor = UiNodeCompanion.constructor;
        composer.startReusableNode();
        // A node is created only during insertion. On recomposition, the existing node is reused.
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Updater.set(composer, UiNodeCompanion.setMeasurePolicy, measurePolicy);
        Updater.set(composer, UiNodeCompanion.setLocalValues, localValues);
        HashSetter setCompositeKeyHash = UiNodeCompanion.setCompositeKeyHash;
        // The composite key hash is written only on insertion or when it differs from the
        // remembered value.
        if (composer.inserting || !StringUtils2.areEqual(composer.rememberedValue(), hashCode)) {
            StringBuilderHelper.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash);
        }
        Updater.set(composer, UiNodeCompanion.setModifier, materialized);
        StringUtils2.clickableTextRow(StringResources.get(2131755834, composer), ColorTokens.onSurfaceColor(composer), this.title, composer, 0);
        KotlinClassHolder.divider(null, 0.5f, ColorTokens.secondaryText(composer), composer, 48, 1);
        // Each branch uses its own group key, so toggling hasSubtitle replaces the group instead
        // of reusing mismatched slots.
        if (this.hasSubtitle) {
            composer.startReplaceGroup(640763598);
            StringUtils2.clickableTextRow(StringResources.get(2131755832, composer), ColorTokens.onSurfaceColor(composer), this.subtitle, composer, 0);
            KotlinClassHolder.divider(null, 0.5f, ColorTokens.secondaryText(composer), composer, 48, 1);
        } else {
            composer.startReplaceGroup(638619080);
        }
        // Closes the replace group opened in either branch. The later end(true) closes the node.
        composer.end(false);
        StringUtils2.clickableTextRow(StringResources.get(2131755833, composer), ColorTokens.disabledColor(composer), this.action, composer, 0);
        composer.end(true);
        return Unit.INSTANCE;
    }
}
