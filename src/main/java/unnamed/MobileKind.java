package unnamed;

/** Device kind for the UI. */
public final class MobileKind {
    public static final MobileKind INSTANCE = new MobileKind();

    private MobileKind() {
    }

    @Override
    public String toString() {
        return "MobileKind";
    }
}
