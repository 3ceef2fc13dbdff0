package unnamed;

import org.json.JSONObject;

/** Reads the notes engine's state by key over its IPC channel. */
public final class NoteConfig {
    private NoteConfig() {
    }

    /** The engine's reply for key, or null when it gives none. */
    public static JSONObject get(String key) {
        return ValueKind.postIpcRequest(key);
    }
}
