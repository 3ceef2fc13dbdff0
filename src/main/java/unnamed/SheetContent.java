package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Sheet bodies, by kind. 0: a title line above the content. */
public final class SheetContent implements Function3 {
    public final int kind;
    public final String title;
    public final ComposableLambda content;

    public SheetContent(int kind, String title, ComposableLambda content) {
        this.kind = kind;
        this.title = title;
        this.content = content;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        UiKit.text(title, RootModifier.INSTANCE, c);
        content.invoke(c, 0);
        return Unit.INSTANCE;
    }
}
