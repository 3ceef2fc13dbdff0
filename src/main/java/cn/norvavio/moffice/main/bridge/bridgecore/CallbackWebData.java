/*
 * Builds the JSON reply for web callbacks. result is "ok" or an error code, msg holds an error
 * message, and data holds the payload. A new instance starts as success, and putError overwrites
 * result. Every putResult overload writes the one data key, so the last call wins.
 */
package cn.norvavio.moffice.main.bridge.bridgecore;

import org.json.JSONException;
import org.json.JSONObject;

public class CallbackWebData {
  private static final String KEY_DATA = "data";

  private static final String KEY_ERROR_MSG = "msg";

  private static final String KEY_RESULT = "result";

  private static final String KEY_SUCCESS_RESULT = "ok";

  /**
   * toJson returns this object itself, so callers can change it in place.
   */
  private JSONObject mData = new JSONObject();

  public CallbackWebData() {
    markSuccess();
  }

  private void markFailed(String result) {
    try {
      this.mData.put("result", result);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public void markSuccess() {
    try {
      this.mData.put("result", "ok");
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * A null message removes msg, because org.json's put with null deletes the key.
   */
  public void putError(String result, String message) {
    try {
      markFailed(result);
      this.mData.put("msg", message);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public void putResult(String value) {
    try {
      this.mData.put("data", value);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public JSONObject toJson() {
    return this.mData;
  }

  public String toJsonString() {
    return this.mData.toString();
  }

  public void putResult(JSONObject value) {
    try {
      this.mData.put("data", value);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public void putResult(boolean value) {
    try {
      this.mData.put("data", value);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public void putResult(int value) {
    try {
      this.mData.put("data", value);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Used for values whose static type matches no narrower overload, such as AccountJSkit's Object
   * results; null removes data.
   */
  public void putResult(Object value) {
    try {
      this.mData.put("data", value);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public void putResult(long value) {
    try {
      this.mData.put("data", value);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
