package unnamed;

/** Device kind for the UI. */
public final class TvKind {
    public static final TvKind INSTANCE = new TvKind();

    private TvKind() {
    }

    @Override
    public String toString() {
        return "TvKind";
    }
}
