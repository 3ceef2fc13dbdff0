package unnamed;

public final class NativeInvokerWrapper extends AlignmentLine {
    /**
     * Passes the delegate unchanged to the AlignmentLine constructor and adds nothing.
     */
    public NativeInvokerWrapper(BinaryFunction delegate) {
        super(delegate);
    }
}
