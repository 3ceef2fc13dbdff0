package unnamed;

import android.app.Application;

import cn.norvavio.longofflinejni.LongOfflineWrapper;

import kotlin.jvm.functions.Function0;

/**
 * Start-up steps of the home screen that are timed one by one. Kind 8 starts the offline engine
 * that serves the home note, once per process and signed-in user: host is the home's start-up
 * controller, first the session cookie and second the user id; the engine also gets the note app
 * type ("n") and the app's language. Returns whether the engine runs.
 */
public final class SdkInitLambda implements Function0 {
    public final HomeStartupController host;
    public final String first;
    public final String second;

    /** The user the engine runs for: a home opened for another user (a switch of account) starts it again for that one. */
    private static String startedFor;

    public SdkInitLambda(HomeStartupController host, String first, String second, int kind) {
        this.host = host;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Application app = host.application;
        if (LongOfflineWrapper.isInitialized() && !second.equals(startedFor)) {
            LongOfflineWrapper.destroyGlobalInstance();
        }
        if (!LongOfflineWrapper.isInitialized()) {
            startedFor = second;
            LongOfflineWrapper.setStatusProvider(new OfflineStatusProvider(app));
            String lang = app.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
            LongOfflineWrapper.initializeGlobalInstance(app, System.getProperty("ainote.notes.server", WebFeatures.DEFAULT), "",
                    first, second, "", "", "", "n", lang, "");
        }
        return LongOfflineWrapper.isInitialized();
    }
}
