package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The message an audio request is sent as.
 */
public final class AudioMessages {
    private AudioMessages() {
    }

    public static String build(Context context, AudioRequest request) {
        try {
            JSONObject json = new JSONObject();
            json.put("audioID", request.audioId);
            json.put("fileID", request.fileId);
            json.put("seconds", request.seconds);
            json.put("mode", request.mode.name().toLowerCase(java.util.Locale.ROOT));
            if (request.lastSentence != null) {
                json.put("lastSentence", request.lastSentence);
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
