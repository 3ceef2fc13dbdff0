/*
 * Captures every argument of one TaskComposable.render call so the call can be repeated later with
 * a new Composer. invoke takes the Composer as its first argument, ignores the second and returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaskInvoker implements Function2 {
    public final String text;
    public final Callback1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final FieldStyle style;
    public final InputOptions inputOptions;
    public final InputActions inputActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final ThrowHelper transformation;
    public final Callback1 onLayout;
    public final InteractionState interactionState;
    public final ComposableLambda elevation;
    /**
     * Change mask from the original call; it is only read when building the flags for the repeat
     * call.
     */
    public final int changed;

    /**
     * Stores the arguments without copying or checking them, in the same order render takes them.
     */
    public TaskInvoker(String text, Callback1 onValueChange, Modifier modifier, boolean enabled, FieldStyle style, InputOptions inputOptions, InputActions inputActions, boolean singleLine, int maxLines, int minLines, ThrowHelper transformation, Callback1 onLayout, InteractionState interactionState, ComposableLambda elevation, int changed) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.style = style;
        this.inputOptions = inputOptions;
        this.inputActions = inputActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.transformation = transformation;
        this.onLayout = onLayout;
        this.interactionState = interactionState;
        this.elevation = elevation;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORs 1 into the captured mask and passes it through ComposeUtils.updateChangedFlags; the
        // result goes to render with the same captured values, so a repeat uses the arguments from
        // construction time, not newer ones.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        TaskComposable.render(this.text, this.onValueChange, this.modifier, this.enabled, this.style, this.inputOptions, this.inputActions, this.singleLine, this.maxLines, this.minLines, this.transformation, this.onLayout, this.interactionState, this.elevation, composer, flags);
        return Unit.INSTANCE;
    }
}
