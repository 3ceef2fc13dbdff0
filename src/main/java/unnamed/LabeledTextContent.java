/*
 * Renders a horizontal row for a fixed label and message inside a Compose layout scope. When the
 * composer does not skip, it opens a layout node with a start-arranged, vertically centred measure
 * policy and sets its local map, key hash and modifier. When `$withIcon` is set, it adds an
 * 18-unit icon whose semantics lambda is remembered per label, followed by an 8-unit spacer. The
 * bold message text then follows, and `endNode` closes the node opened by `startReusableNode`.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures the flag, label and message at construction, then receives the layout scope, the
 * composer and the changed-flags integer when `invoke` runs.
 */
public final class LabeledTextContent implements ThreeArgFunction {
    public final boolean $withIcon;
    public final String $label;
    public final String $message;

    public LabeledTextContent(String str, String str2, boolean z) {
        this.$withIcon = z;
        this.$label = str;
        this.$message = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutWeights layoutScope = (LayoutWeights) obj;
        Composer composer3 = (Composer) obj2;
        int i = (Integer) obj3;
        layoutScope.getClass();
        // The composer decides from the changed flags whether this body must run; when it need
        // not, it skips the whole group instead.
        if (composer3.shouldExecute((i & 17) != 16, i & 1)) {
            Painter painterCreate = PainterFactory.create(Arrangements.Start, Alignments.CenterVertically, composer3, 54);
            int iHashCode = Long.hashCode(composer3.getCompositeKeyHashCode());
            CompositionLocalMap measurePolicyL = composer3.getCurrentCompositionLocalMap();
            RootModifier companion = RootModifier.INSTANCE;
            Modifier modifier = ModifierMaterializer.materialize(composer3, companion);
            UiNode.companion.getClass();
            Function0 nodeFactory = UiNodeCompanion.constructor;
            composer3.startReusableNode();
            // On first composition a new node is created from the factory, and on recomposition
            // the existing node is reused.
            if (composer3.getInserting()) {
                composer3.createNode(nodeFactory);
            } else {
                composer3.useNode();
            }
            Updater.set(composer3, UiNodeCompanion.setMeasurePolicy, painterCreate);
            Updater.set(composer3, UiNodeCompanion.setLocalMap, measurePolicyL);
            Function2 hashSetter = UiNodeCompanion.setKeyHash;
            // The key hash is written only when inserting or when it differs from the remembered
            // value, which avoids redundant node updates.
            if (composer3.getInserting() || !EqualityUtils.isEqual(composer3.rememberedValue(), iHashCode)) {
                Updater.setKeyHash(iHashCode, composer3, iHashCode, hashSetter);
            }
            Updater.set(composer3, UiNodeCompanion.setModifier, modifier);
            // Distinct replace-group keys for the two branches keep their slots apart, so toggling
            // `$withIcon` cannot misalign remembered values.
            if (this.$withIcon) {
                composer3.startReplaceGroup(-261499826);
                Modifier iconModifier = androidx.compose.foundation.layout.SizeKt.size(companion, 18.0f);
                // The semantics lambda is rebuilt only when the label changed or nothing is
                // remembered yet; otherwise the cached `LabelAction` is reused.
                boolean zF = composer3.changed(this.$label);
                Object objK = composer3.rememberedValue();
                if (zF || objK == Composer.Companion.getEmpty()) {
                    objK = new LabelAction(this.$label, 0);
                    composer3.updateRememberedValue(objK);
                }
                Carousel.render(SemanticsModifiers.semantics(iconModifier, false, (Function1) objK), AppHelpers.resolveColor(TextColors.base, ((Colors) composer3.consume(ColorsKt.localColors)).primaryText, composer3), 2.0f, 0L, 0, 0.0f, composer3, 384, 56);
                Spacers.spacer(composer3, androidx.compose.foundation.layout.SizeKt.width(companion, 8.0f));
                composer3.endReplaceGroup();
            } else {
                composer3.startReplaceGroup(-271976710);
                composer3.endReplaceGroup();
            }
            long jD = TextUnits.sp(16);
            FontWeightValue bold = FontWeightValue.Bold;
            long jD2 = TextUnits.sp(24);
            long jE = AppHelpers.resolveColor(TextColors.base, ((Colors) composer3.consume(ColorsKt.localColors)).primaryText, composer3);
            // Passes the message, the resolved primary text colour, a 16sp size, bold weight and a
            // 24sp line height; all other arguments keep their defaults.
            TextKt.Text(this.$message, null, jE, jD, bold, null, 0L, null, jD2, 0, false, 0, 0, null, composer3, 1597440, 48, 260010);
            // Must pair with `startReusableNode` above; without it the composer's node stack stays
            // unbalanced.
            composer3.endNode();
        } else {
            composer3.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
