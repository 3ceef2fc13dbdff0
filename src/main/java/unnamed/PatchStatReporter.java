package unnamed;

/**
 * Where the comb patch statistics would be reported; the app reports none.
 */
public final class PatchStatReporter {
    public static final PatchStatReporter instance = new PatchStatReporter();

    private PatchStatReporter() {
    }
}
