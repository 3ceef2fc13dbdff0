package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose animation-core (rememberInfiniteTransition, animateFloat, tween,
 * infiniteRepeatable) and for the Lottie player composable. Animations are described, not run:
 * an animated value stays at its start, and a Lottie animation is an empty node.
 */
public final class AnimationUtils {
    private AnimationUtils() {
    }

    /** An animation spec as data. */
    public static final class Spec {
        public final String kind;
        public final int durationMillis;
        public final Object easing;
        public final Spec repeated;

        Spec(String kind, int durationMillis, Object easing, Spec repeated) {
            this.kind = kind;
            this.durationMillis = durationMillis;
            this.easing = easing;
            this.repeated = repeated;
        }
    }

    public static Spec tween(int durationMillis, int mask, Object easing) {
        return new Spec("tween", durationMillis, easing, null);
    }

    public static Spec infiniteRepeatable(Spec animation, RepeatBehavior repeatMode, int mask) {
        return new Spec("infiniteRepeatable(" + repeatMode + ")", animation.durationMillis, animation.easing, animation);
    }

    public static Object rememberInfiniteTransition(String label, Composer composer, int changed) {
        return label;
    }

    public static TransitionAnimation animateFloat(Object transition, float initialValue, float targetValue, Spec spec, String label,
            Composer composer, int changed, int defaults) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new TransitionAnimation(StateFactory.mutableStateOf(initialValue));
            composer.updateRememberedValue(remembered);
        }
        return (TransitionAnimation) remembered;
    }

    public static void lottieAnimation(AnimationComposition composition, Function0 progress, Modifier modifier, Composer composer, int changed) {
        UiNodeCompanion.emitLeaf(composer, new MeasurePolicy("LottieAnimation", null, composition), modifier, null);
    }
}
