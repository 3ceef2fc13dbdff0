package cn.norvavio.moffice.main.cmcc;

import org.json.JSONObject;

/**
 * Stand-in for the carrier one-tap login SDK's callback (the SDK is not served here): told the
 * SDK's reply, with "resultCode" ("103000" on success), "token" and "securityphone".
 */
public interface CmccTokenAgentListener {
    void onGetTokenComplete(JSONObject response);
}
