/*
 * Holds one empty JSONObject, created fresh for each instance.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonHolder {
   public final JSONObject json = new JSONObject();
}
