package unnamed;

/**
 * What the home WebView's set-up hands the script bridge about the page it serves (kind 9): the
 * page's navigation and its view.
 */
public final class BoundAction implements BridgeEnvironment {
    public final int kind;
    public final Object first;
    public final Object second;

    public BoundAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
