package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for material3's ModalBottomSheet and rememberModalBottomSheetState. The sheet is a
 * node in place holding its content and its dismiss handler, which asks the state's
 * confirmValueChange before it hides the sheet.
 */
public final class BottomSheets {
    private BottomSheets() {
    }

    public static BottomSheetState rememberSheetState(Function1 confirmValueChange, Composer composer, int changed, int defaults) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new BottomSheetState(true);
            ((BottomSheetState) remembered).confirmValueChange = confirmValueChange;
            composer.updateRememberedValue(remembered);
        }
        return (BottomSheetState) remembered;
    }

    /** A modal sheet with the default look. */
    public static void modalSheet(BottomSheetState sheetState, Function0 onDismissRequest, Function1 confirmValueChange, Function3 content, Composer composer,
            int changed, int defaults) {
        ModalBottomSheet(onDismissRequest, null, sheetState, 0.0F, true, null, 0L, 0L, 0L, null, null, null, content, composer, changed, 0);
    }

    public static void ModalBottomSheet(Function0 onDismissRequest, Modifier modifier, BottomSheetState sheetState, float sheetMaxWidth,
            boolean sheetGesturesEnabled, Object shape, long containerColor, long contentColor, long scrimColor, Object dragHandle,
            Object contentWindowInsets, Object properties, Function3 content, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-314673510);
        // A dismiss request (a tap outside the sheet) hides it only where its state allows hiding.
        Function0 dismiss = () -> sheetState.confirmValueChange == null || (Boolean) sheetState.confirmValueChange.invoke(BottomSheetValue.Hidden)
                ? onDismissRequest.invoke() : Unit.INSTANCE;
        Modifier sheet = (modifier != null ? modifier : RootModifier.INSTANCE)
                .then(new DialogHost.DialogElement(dismiss, null))
                .then(new androidx.compose.foundation.BackgroundElement(containerColor, shape));
        UiNodeCompanion.startNode(composer, new MeasurePolicy("BottomSheet", Arrangements.Top, Alignments.Start), sheet, null);
        content.invoke(LayoutWeights.INSTANCE, composer, 0);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
