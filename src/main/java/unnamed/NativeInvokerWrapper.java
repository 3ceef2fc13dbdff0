package unnamed;

public final class NativeInvokerWrapper extends b8 {
    /**
     * Passes the delegate unchanged to the b8 constructor and adds nothing.
     */
    public NativeInvokerWrapper(BinaryFunction delegate) {
        super(delegate);
    }
}
