package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The feedback picker's tempFiles entries: each copied file's path and size. */
final class AttachmentJson {
    private AttachmentJson() {
    }

    static JSONArray toTempFiles(List<FeedbackAttachment> files) throws JSONException {
        JSONArray array = new JSONArray();
        for (FeedbackAttachment file : files) {
            array.put(new JSONObject().put("path", file.path).put("size", file.size));
        }
        return array;
    }
}
