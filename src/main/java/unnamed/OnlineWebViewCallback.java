package unnamed;

/** Opens an online page the note page asks for in the app's own web view. */
public interface OnlineWebViewCallback {
    void openOnlineWebView(String url);
}
