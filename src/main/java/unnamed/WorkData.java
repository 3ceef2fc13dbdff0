package unnamed;

import org.json.JSONObject;

/**
 * Input data of a periodic worker.
 */
public final class WorkData {
    public final JSONObject value;

    public WorkData() {
        this(new JSONObject());
    }

    public WorkData(JSONObject value) {
        this.value = value;
    }
}
