/*
 * Shared operation that casts its first object argument to a Registrant and hands it first to the
 * context's tracked collection, then to its listeners.
 */
package unnamed;

public final class DefaultTaskRunner extends QueuedOperation {
    public static final DefaultTaskRunner INSTANCE = new DefaultTaskRunner(0, 1, 1);

    // Hands the first argument object to both of the context's collections
    @Override
    public final void execute(OperationArgs args, NodeApplier applier, SlotEditor slots, RegistrationContext context, ExecutionScope scope) {
        // Any argument that is not a Registrant fails here with a ClassCastException.
        Registrant item = (Registrant) args.getObject(0);
        context.tracked.track(item);
        context.listeners.register(item);
    }

    public DefaultTaskRunner(int first, int second, int third) {
        super(first, second, third);
    }
}
