package unnamed;

import org.json.JSONObject;

/** The app side of the recorder float bar: shows the bar for the note page's request. */
public interface FloatBarCallback {
    void show(JSONObject params);

    /** The bar's layout named by the page: "subtitle", else compact. */
    static ViewMode parseMode(String mode) {
        return "subtitle".equals(mode) ? ViewMode.SUBTITLE : ViewMode.COMPACT;
    }
}
