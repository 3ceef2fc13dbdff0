// Stands in for the shrunk-name base class that NativeInvokerWrapper extends: it keeps the function.
package unnamed;

public class b8 {
    public final BinaryFunction delegate;

    public b8(BinaryFunction delegate) {
        this.delegate = delegate;
    }
}
