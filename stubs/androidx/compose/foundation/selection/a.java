// Stand-in for Compose foundation's selection modifiers: a is Modifier.selectable, b is Modifier.toggleable.
package androidx.compose.foundation.selection;

import androidx.compose.foundation.ClickableElement;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.Modifier;
import unnamed.Role;

public abstract class a {
    public static Modifier a(Modifier modifier, boolean selected, Role role, Function0 onClick) {
        return modifier.then(new ClickableElement(null, null, false, true, null, role, onClick));
    }

    public static Modifier b(Modifier modifier, boolean value, Role role, Function1 onValueChange) {
        Function0 onClick = () -> {
            onValueChange.invoke(!value);
            return Unit.INSTANCE;
        };
        return modifier.then(new ClickableElement(null, null, false, true, null, role, onClick));
    }
}
