package unnamed;

import org.json.JSONObject;

/** The app side of the recorder float bar: shows the bar for the note page's request. */
public interface FloatBarCallback {
    void show(JSONObject params);
}
