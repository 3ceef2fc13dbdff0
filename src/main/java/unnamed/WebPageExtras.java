package unnamed;

/** Extra WebView settings a web page screen asks for. */
public final class WebPageExtras {
    /** The feedback page attaches local files to a report. */
    public static final WebPageExtras feedback = new WebPageExtras(true);

    public final boolean allowFileAccess;

    public WebPageExtras(boolean allowFileAccess) {
        this.allowFileAccess = allowFileAccess;
    }
}
