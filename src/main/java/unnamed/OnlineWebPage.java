package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/** An online page opened from the app: the given url in a web page screen titled with it. */
public final class OnlineWebPage {
    private OnlineWebPage() {
    }

    public static void show(String url, Function0 onBack, Modifier modifier, Composer composer, int changed) {
        WebPages.showWebPage(url, url, onBack, modifier, false, false, null, null, null, composer, 0, 0);
    }
}
