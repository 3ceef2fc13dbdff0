/*
 * A no-argument function chosen by type: type 0 sends the default event to the owner's event sink
 * when one is set and returns Unit; any other type returns the negation of owner.isReady().
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopedAction implements Function0 {
    public final int type;
    public final ActionOwner owner;

    public ScopedAction(ActionOwner owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ActionOwner owner = this.owner;
        switch (type) {
            case 0:
                EventSink eventSink = owner.eventSink;
                if (eventSink != null) {
                    eventSink.send(ActionEvent.DEFAULT);
                }
                return Unit.INSTANCE;
            default:
                return !owner.isReady();
        }
    }
}
