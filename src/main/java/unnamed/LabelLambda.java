package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two composable blocks of the login form, by kind. 1: the phone row's content (the phone field
 * filling the row); 2: a text field's decoration (the title as placeholder while the text is
 * empty, then the inner field).
 */
public final class LabelLambda implements ThreeArgFunction {
    public final int kind;
    public final String text;
    public final Object second;

    public LabelLambda(int kind, String text, Object second) {
        this.kind = kind;
        this.text = text;
        this.second = second;
    }

    @Override
    public Object invoke(Object arg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (kind == 1) {
            LoginScreenKt.TitledInputField(text, (Function1) second, StringResources.get(cn.norvavio.ainote.R.string.phone_number_label, composer), 3,
                    LayoutWeights.weight((LayoutWeights) arg, RootModifier.INSTANCE, 1.0f), composer, 3072);
        } else {
            if (text.isEmpty()) {
                UiKit.text((String) second, RootModifier.INSTANCE, composer);
            }
            ((Function2) arg).invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
