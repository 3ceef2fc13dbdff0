package unnamed;

/** What the home page answered to a back press: it went back itself, it is at its root, or it has no answer. */
public enum BackResult {
    HANDLED,
    ROOT,
    FALLBACK
}
