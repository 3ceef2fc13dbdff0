package cn.norvavio.moffice.main.cmcc;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the carrier one-tap login SDK (no carrier network here). loginAuth answers on the
 * main thread with {@link #reply}, which a test sets; by default the carrier reports that one-tap
 * login is not available on this device.
 */
public final class AuthnHelperAgent {

    public static volatile JSONObject reply = unavailable();

    public void loginAuth(CmccTokenAgentListener listener) {
        JSONObject response = reply;
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetTokenComplete(response));
    }

    /** The masked phone number of the SIM, answered like loginAuth. */
    public void getPhoneInfo(CmccTokenAgentListener listener) {
        loginAuth(listener);
    }

    private static JSONObject unavailable() {

        JSONObject response = new JSONObject();
        try {
            response.put("resultCode", "200010");
            response.put("desc", "one-tap login not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return response;
    }
}
