package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Click handlers without captures, by kind. 9: takes the click and does nothing, so it reaches nothing below. */
public final class ActionLambda implements Function0 {
    public final int kind;

    public ActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
