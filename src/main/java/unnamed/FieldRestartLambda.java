package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of LoginScreenKt.TitledInputField: recomposes it with the same arguments. */
public final class FieldRestartLambda implements Function2 {
    private final String inputText;
    private final Function1 onInput;
    private final String title;
    private final int maxLength;
    private final Modifier modifier;
    private final int changed;

    public FieldRestartLambda(String inputText, Function1 onInput, String title, int maxLength, Modifier modifier, int changed) {
        this.inputText = inputText;
        this.onInput = onInput;
        this.title = title;
        this.maxLength = maxLength;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        LoginScreenKt.TitledInputField(inputText, onInput, title, maxLength, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
