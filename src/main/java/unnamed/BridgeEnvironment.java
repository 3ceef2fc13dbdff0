package unnamed;

/** What the hybrid WebView factory hands the script bridge about the page it serves. */
public interface BridgeEnvironment {
}
