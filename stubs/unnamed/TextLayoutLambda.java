package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for material3 Text's default onTextLayout: does nothing.
 */
public final class TextLayoutLambda implements Function1 {
    public TextLayoutLambda(int kind) {
    }

    @Override
    public Object invoke(Object layoutResult) {
        return Unit.INSTANCE;
    }
}
