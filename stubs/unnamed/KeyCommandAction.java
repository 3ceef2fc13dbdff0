// Stands in for Compose foundation's key command handler run against a selection; it takes no edit of its
// own here, so a command that edits text is reported as not consumed.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class KeyCommandAction implements Function1 {
    public final KeyCommand command;
    public final Object session;
    public final BooleanHolder consumed;
    public final int kind;

    public KeyCommandAction(KeyCommand command, Object session, BooleanHolder consumed, int kind) {
        this.command = command;
        this.session = session;
        this.consumed = consumed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object selection) {
        if (command.editsText) {
            consumed.value = false;
        }
        return Unit.INSTANCE;
    }
}
