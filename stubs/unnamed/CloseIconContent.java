package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Stand-in for the close icon drawn inside the update dialog's icon button. */
public final class CloseIconContent {
    public static final Function2 iconContent = (composer, changed) -> {
        IconKt.Icon("close", null, RootModifier.INSTANCE, ColorValue.UNSPECIFIED, (Composer) composer, 48, 0);
        return Unit.INSTANCE;
    };

    private CloseIconContent() {
    }
}
