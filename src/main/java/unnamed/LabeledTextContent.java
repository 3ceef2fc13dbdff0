package unnamed;

/**
 * Row content: an optional 18dp icon and 8dp spacer, followed by the message in bold 16sp text
 * with 24sp.
 */
public final class LabeledTextContent implements ThreeArgFunction {
    public final boolean $withIcon;
    public final String $label;
    public final String $message;

    /**
     * Parameters are label, then message, then withIcon, which differs from the field order.
     */
    public LabeledTextContent(String str, String str2, boolean z) {
        this.$withIcon = z;
        this.$label = str;
        this.$message = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        Composer composer3 = (Composer) obj2;
        int i = (Integer) obj3;
        layoutScope.getClass();
        // Bit 0 and the 17 mask from the change flags decide whether the body runs. When it is
        // skipped, skipToGroupEnd keeps the earlier output.
        if (composer3.shouldExecute(i & 1, (i & 17) != 16)) {
            Painter painterCreate = PainterFactory.create(BaseBreakIterator.start, ValueKind.centerVertically, composer3, 54);
            int iHashCode = Long.hashCode(composer3.compoundKeyHash);
            MeasurePolicy measurePolicyL = composer3.currentCompositionLocalMap();
            RootModifier companion = RootModifier.INSTANCE;
            Modifier2 modifier2 = ComposeUtils.materializeModifier(composer3, companion);
            ComposeInternals.nodeKeys.getClass();
            NodeFactory nodeFactory = NodeKeys.nodeFactory;
            composer3.startReusableNode();
            // A new node is created only while inserting. Otherwise the existing node is reused.
            if (composer3.inserting) {
                composer3.createNode(nodeFactory);
            } else {
                composer3.useNode();
            }
            ComposeUtils2.set(composer3, NodeKeys.setMeasurePolicy, painterCreate);
            ComposeUtils2.set(composer3, NodeKeys.setLocalMap, measurePolicyL);
            HashSetter hashSetter = NodeKeys.setCompositeKeyHash;
            if (composer3.inserting || !EqualityUtils.isEqual(composer3.rememberedValue(), iHashCode)) {
                StringBuilderHelper.updateCompositeKeyHash(iHashCode, composer3, iHashCode, hashSetter);
            }
            ComposeUtils2.set(composer3, NodeKeys.setModifier, modifier2);
            if (this.$withIcon) {
                // Each branch opens and closes a replace group with its own key, so switching the
                // icon on or off replaces that part.
                composer3.startReplaceGroup(-261499826);
                Modifier2 iconModifier = androidx.compose.foundation.layout.c.f(companion, 18.0f);
                boolean zF = composer3.changed(this.$label);
                Object objK = composer3.rememberedValue();
                // The semantics action is rebuilt only on first composition or when label changes.
                if (zF || objK == SlotMarkers.EMPTY) {
                    objK = new LabelAction(this.$label, 0);
                    composer3.updateRememberedValue(objK);
                }
                Carousel.render(Modifier3.semantics(iconModifier, false, (Function1) objK), AppHelpers.resolveColor(TextColors.base, ((Colors) composer3.consume(ColorsKt.localColors)).primaryText, composer3), 2.0f, 0L, 0, 0.0f, composer3, 384, 56);
                Spacer.render(composer3, androidx.compose.foundation.layout.c.i(companion, 8.0f));
                composer3.end(false);
            } else {
                composer3.startReplaceGroup(-271976710);
                composer3.end(false);
            }
            long jD = ComposeUtils2.sp(16);
            Priority bold = Priority.bold;
            long jD2 = ComposeUtils2.sp(24);
            long jE = AppHelpers.resolveColor(TextColors.base, ((Colors) composer3.consume(ColorsKt.localColors)).primaryText, composer3);
            TextRenderer.text(this.$message, null, jE, jD, bold, null, 0L, null, jD2, 0, false, 0, 0, null, composer3, 1597440, 48, 260010);
            // end(true) closes the node opened by startReusableNode.
            composer3.end(true);
        } else {
            composer3.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
