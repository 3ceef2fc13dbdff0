package unnamed;

/** Hands the creation of an app entry (such as the WeChat entry activity) on to that entry's source. */
public final class AppLifecycle {
    public static final AppLifecycle INSTANCE = new AppLifecycle();

    private AppLifecycle() {
    }

    public void onCreated(WxEntrySource source) {
        source.onCreated();
    }
}
