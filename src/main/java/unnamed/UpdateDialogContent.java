/*
 * Builds the parts of an app-update dialog, dispatching invoke(composer, flags) on caseIndex. Case
 * 0 emits a column node holding the button row, a title, the weighted update content and the
 * header; case 1 runs through the default branch and calls Closeables.UpdateDialog; cases 2 and 3
 * both call UpdateDialogs.UpdateDialogLayout, case 2 skipping when the composer allows and case 3
 * forwarding changed with its lowest bit set. Each constructor sets caseIndex and stores its
 * arguments in shared fields whose names fit only some cases.
 */
package unnamed;

import cn.norvavio.ainote.R;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import cn.norvavio.ainote.feature.update.UpdateInfo;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UpdateDialogContent implements BinaryFunction {
    /**
     * The required-update flag in case 0, the updating flag in case 1, and always false in cases 2
     * and 3.
     */
    public final boolean checking;
    /**
     * In cases 2 and 3 this holds onDismiss.
     */
    public final Function0 onUpdateClick;
    public final Object slot1;
    public final Object slot2;
    public final Object slot3;
    /**
     * Holds onConfirm in case 1 and onUpdate in cases 2 and 3.
     */
    public final Function0 onCancel;
    /**
     * Holds onLater in cases 2 and 3.
     */
    public final Function0 onDismiss;
    public final int caseIndex;

    // caseIndex 0: inner content
    public UpdateDialogContent(boolean checking, Function0 onUpdateClick, UpdateInfo info,
                               List downloadSources, UpdateStyle style, Function0 onCancel,
                               Function0 onDismiss) {
        this.caseIndex = 0;
        this.checking = checking;
        this.onUpdateClick = onUpdateClick;
        this.slot1 = info;
        this.slot2 = downloadSources;
        this.slot3 = style;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
    }

    // caseIndex 1: outer dialog
    public UpdateDialogContent(boolean updating, Function1 uiConfig, Function0 onDetailsChange,
                               Function0 onConfirm, Function0 onDismiss, Modifier modifier,
                               Function0 extraContent, int changed) {
        this.caseIndex = 1;
        this.checking = updating;
        this.slot1 = uiConfig;
        this.onUpdateClick = onDetailsChange;
        this.onCancel = onConfirm;
        this.onDismiss = onDismiss;
        this.slot2 = modifier;
        this.slot3 = extraContent;
    }

    /**
     * Set only through the six-argument constructor, which the five-argument one calls with -1;
     * the other constructors leave it 0.
     */
    public int changed;

    // caseIndex 2: the update dialog's content (UpdateDialogs.UpdateDialogLayout); with changed,
    // caseIndex 3: that layout's restart block
    public UpdateDialogContent(UpdateInfo info, UpdateStyle style, Function0 onDismiss, Function0 onUpdate, Function0 onLater) {
        // Passing -1 selects case 2.
        this(info, style, onDismiss, onUpdate, onLater, -1);
    }

    public UpdateDialogContent(UpdateInfo info, UpdateStyle style, Function0 onDismiss, Function0 onUpdate, Function0 onLater, int changed) {
        // A negative changed selects case 2 and anything else case 3; e.g. changed 0 gives case 3,
        // which forwards updateChangedFlags(1).
        this.caseIndex = changed < 0 ? 2 : 3;
        this.checking = false;
        this.slot1 = info;
        this.slot2 = null;
        this.slot3 = style;
        this.onUpdateClick = onDismiss;
        this.onCancel = onUpdate;
        this.onDismiss = onLater;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 2: {
                Composer c = (Composer) p1;
                int flags = (Integer) p2;
                // Runs the body unless the composer agrees to skip: flags whose low two bits are 2
                // report no parameter change, while 0, 1 or 3 report one, and bit 0 is passed as
                // the second argument.
                if (c.shouldExecute((flags & 3) != 2, flags & 1)) {
                    UpdateDialogs.UpdateDialogLayout(0, (UpdateStyle) slot3, c, onUpdateClick, onCancel, onDismiss, (UpdateInfo) slot1);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3:
                // Forwards the captured mask with bit 0 set, e.g. 4 becomes 5, and never reads
                // flags.
                UpdateDialogs.UpdateDialogLayout(ComposeUtils.updateChangedFlags(changed | 1), (UpdateStyle) slot3, (Composer) p1, onUpdateClick, onCancel, onDismiss, (UpdateInfo) slot1);
                return Unit.INSTANCE;
            case 0: {
                UpdateInfo info = (UpdateInfo) this.slot1;
                List sources = (List) this.slot2;
                UpdateStyle style = (UpdateStyle) this.slot3;
                Composer c = (Composer) p1;
                int flags = (Integer) p2;
                if (c.shouldExecute((flags & 3) != 2, flags & 1)) {
                    FillElement fillRule = androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth;
                    MeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, c, 0);
                    // The composer's long key hash is folded to an int for the node.
                    int compositeKeyHash = Long.hashCode(c.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = c.getCurrentCompositionLocalMap();
                    Modifier composed = ModifierMaterializer.materialize(c, fillRule);
                    UiNode.companion.getClass();
                    Function0 factory = UiNodeCompanion.constructor;
                    // A node is created on first insertion and reused afterwards; this node group
                    // is closed by c.endNode() below.
                    c.startReusableNode();
                    // A new layout node is created only while inserting; on recomposition the
                    // existing one is reused.
                    if (c.getInserting()) {
                        c.createNode(factory);
                    } else {
                        c.useNode();
                    }
                    Updater.set(c, UiNodeCompanion.setMeasurePolicy, measurePolicy);
                    Updater.set(c, UiNodeCompanion.setLocalMap, localMap);
                    Function2 setCompositeKeyHash = UiNodeCompanion.setKeyHash;
                    // The key hash is written on insertion or when it differs from the remembered
                    // value.
                    if (c.getInserting() || !StringUtils2.areEqual(c.rememberedValue(), compositeKeyHash)) {
                        Updater.setKeyHash(compositeKeyHash, c, compositeKeyHash, setCompositeKeyHash);
                    }
                    Updater.set(c, UiNodeCompanion.setModifier, composed);
                    boolean checking = this.checking;
                    // The flag is set for a required update: no close button, and the title says it is required.
                    UpdateDialogs.UpdateButtonRow(!checking, this.onUpdateClick, c, 0);
                    String title;
                    // Each branch sits in its own replace group with a distinct key, so switching
                    // branches replaces the group instead of reusing it.
                    if (checking) {
                        c.startReplaceGroup(-1249883645);
                        title = StringResources.get(R.string.update_required_title, c);
                        c.endReplaceGroup();
                    } else {
                        c.startReplaceGroup(-1249811663);
                        String version = info.getLatestVersion();
                        // Keeps a version that already starts with v and otherwise prefixes one,
                        // so 1.2.0 is shown as v1.2.0.
                        if (!StringExtensions.startsWith(version, "v", true)) {
                            version = null;
                        }
                        title = StringResources.format(R.string.update_new_version,
                                new Object[]{ version == null ? StringBuilderHelper.concat("v", info.getLatestVersion()) : version }, c);
                        c.endReplaceGroup();
                    }
                    UpdateDialogs.SectionTitle(title, c, 0);
                    // The content gets weight 1 without fill, full max width, and then paddings of
                    // 24 and 4 from the nested padding calls.
                    UpdateDialogs.UpdateContent(info, sources,
                            androidx.compose.foundation.layout.PaddingKt.paddingDefault(
                                    androidx.compose.foundation.layout.PaddingKt.paddingDefault(
                                            new LayoutWeightElement(1.0F, false).then(
                                                    fillRule), 24.0F, 0.0F, 2), 0.0F, 0.0F,
                                    0.0F, 4.0F, 7), c, 0);
                    UpdateDialogs.UpdateHeader(checking, style, this.onCancel, this.onDismiss, c, 0);
                    c.endNode();
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 uiConfig = (Function1) this.slot1;
                Modifier modifier = (Modifier) this.slot2;
                Function0 extra = (Function0) this.slot3;
                Composer c3 = (Composer) p1;
                ((Integer) p2).intValue();
                // Forwards a fixed changed value of 1 through updateChangedFlags; this case never
                // reads the changed field.
                Closeables.UpdateDialog(
                        this.checking, uiConfig, this.onUpdateClick, this.onCancel,
                        this.onDismiss, modifier, extra, c3, ComposeUtils.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }
        }
    }
}
