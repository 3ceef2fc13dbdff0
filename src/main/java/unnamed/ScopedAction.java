package unnamed;

public final class ScopedAction implements Supplier2 {
    public final int type;
    public final ActionOwner owner;

    public ScopedAction(ActionOwner owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object run() {
        ActionOwner owner = this.owner;
        // Type 0 sends the default event when a sink exists. Any other type returns the negation
        // of isReady.
        switch (type) {
            case 0:
                EventSink eventSink = owner.eventSink;
                if (eventSink != null) {
                    eventSink.send(ActionEvent.DEFAULT);
                }
                return Unit.VALUE;
            default:
                return !owner.isReady();
        }
    }
}
