package unnamed;

/**
 * The default result callback of config requests.
 */
public final class CombCallbacks {
    public static final ResultCallback DEFAULT = new ResultCallback(0);

    private CombCallbacks() {
    }
}
