package unnamed;

import org.json.JSONObject;

/**
 * What an async task saves about itself in onBackup.
 */
public final class Backup {
    public JSONObject json = new JSONObject();
}
