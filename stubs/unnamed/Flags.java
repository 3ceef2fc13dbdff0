package unnamed;

// Stand-in for Compose runtime's OperationErrorContext, handed to change-list steps.
public interface Flags {
}
