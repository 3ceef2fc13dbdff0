package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for material3's suspend lambda that SwitchTask's case 25 launches to settle a sheet:
 * it shows the sheet.
 */
public final class AnimateTask implements Function2 {
    public final SheetScaffoldState state;
    public final int kind;

    public AnimateTask(SheetScaffoldState state, Continuation continuation, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        state.sheetState.visible = true;
        return Unit.INSTANCE;
    }
}
