package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Stands in for Compose animation's AnimationScope: the animated value and its velocity vector, the
// type converter, whether it runs, and how to cancel it.
public class AnimationScope {
    public final MutableState value;
    public final Converter typeConverter;
    public Object velocityVector;
    public final MutableState running;
    public final Function0 cancel;

    public AnimationScope(MutableState value, Converter typeConverter, MutableState running, Function0 cancel) {
        this.value = value;
        this.typeConverter = typeConverter;
        this.running = running;
        this.cancel = cancel;
    }

    /** The converter's way back from a vector to a value. */
    public static final class Converter {
        public final Function1 convert;

        public Converter(Function1 convert) {
            this.convert = convert;
        }
    }
}
