package unnamed;

/** A request to install the built-in offline package; signature, when given, is stored as installed. */
public final class BuiltinPackageRequest {
    public final String signature;

    public BuiltinPackageRequest(String signature) {
        this.signature = signature;
    }
}
