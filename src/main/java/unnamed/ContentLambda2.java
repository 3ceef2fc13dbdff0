/*
 * Captures the nine arguments of one KotlinClassHolder.render call so it can be run again later.
 * invoke takes a Composer and an Integer and forwards every stored value to render.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentLambda2 implements BinaryFunction {

    public final float size;
    public final boolean enabled;
    public final int flags;
    public final boolean active;
    public final Function0 startContent;
    public final Function0 endContent;
    public final LambdaDispatcher shape;
    public final Modifier modifier;
    public final int changedFlags;

    public ContentLambda2(float size, boolean enabled, int flags, boolean active, Function0 startContent, Function0 endContent, LambdaDispatcher shape, Modifier modifier, int changedFlags) {
        this.size = size;
        this.enabled = enabled;
        this.flags = flags;
        this.active = active;
        this.startContent = startContent;
        this.endContent = endContent;
        this.shape = shape;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked through getClass and is otherwise ignored, so
        // a null second argument throws NullPointerException before render runs. Bit 1 is ORed
        // into changedFlags before the value goes through ComposeUtils.updateChangedFlags.
        KotlinClassHolder.render(this.size, this.enabled, this.flags, this.active, this.startContent, this.endContent, this.shape, this.modifier, (Composer) obj, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
