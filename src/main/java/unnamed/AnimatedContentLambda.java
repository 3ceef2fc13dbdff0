/*
 * Holds the arguments for one call into a Compose animation entry point and replays them as a
 * two-argument function of a Composer and an int. The constructor stores the transition,
 * visibility function, modifier, enter and exit specs, dispose check and content. Invoking the
 * function forwards all seven, with the composer and a computed flag value, to that entry point.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnimatedContentLambda extends LambdaBase implements Function2 {
    public final UiTransition transition;
    public final Function1 visible;
    public final Modifier modifier;
    public final EnterTransitionSpec enter;
    public final ExitTransitionSpec exit;
    public final Function2 shouldDisposeBlock;
    public final ComposableBlock content;

    public AnimatedContentLambda(UiTransition transition, Function1 visible, Modifier modifier,
            EnterTransitionSpec enter, ExitTransitionSpec exit, Function2 shouldDisposeBlock,
            ComposableBlock content, int changed) {
        // The argument 2 matches the two parameters that invoke takes.
        super(2);
        this.transition = transition;
        this.visible = visible;
        this.modifier = modifier;
        this.enter = enter;
        this.exit = exit;
        this.shouldDisposeBlock = shouldDisposeBlock;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        int flags = ComposeUtils.updateChangedFlags(12582913);
        // The stored values are passed in constructor order, followed by the composer and the
        // flags.
        androidx.compose.animation.a.b(this.transition, visible, modifier, enter, exit, shouldDisposeBlock, content,
                composer, flags);
        // The result carries nothing, so Unit is returned.
        return Unit.INSTANCE;
    }
}
