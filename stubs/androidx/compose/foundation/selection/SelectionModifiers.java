// Stand-in for Compose foundation's selection modifiers: Modifier.selectable and Modifier.toggleable.
package androidx.compose.foundation.selection;

import androidx.compose.foundation.ClickableElement;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.Modifier;
import unnamed.Role;

public abstract class SelectionModifiers {
    public static Modifier selectable(Modifier modifier, boolean selected, Role role, Function0 onClick) {
        return modifier.then(new ClickableElement(null, null, false, true, null, role, onClick));
    }

    public static Modifier toggleable(Modifier modifier, boolean value, Role role, Function1 onValueChange) {
        Function0 onClick = () -> {
            onValueChange.invoke(!value);
            return Unit.INSTANCE;
        };
        return modifier.then(new ClickableElement(null, null, false, true, null, role, onClick));
    }
}
