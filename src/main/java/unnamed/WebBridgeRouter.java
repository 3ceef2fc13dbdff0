/*
 * Routes JSON requests from a page in a WebView to handlers keyed by method name and answers
 * through a JavaScript callback in that WebView. The router answers api.check and api.list itself
 * from the handler map. Any other name either goes to its handler with the params and callback or
 * gets a failure response. The WebView is held weakly, so requests are dropped once it is gone.
 */
package unnamed;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class WebBridgeRouter implements BridgeApi {
    public final WeakReference<WebView> viewRef;
    /**
     * The map keeps insertion order, so api.list reports method names in the order they were
     * added.
     */
    public final LinkedHashMap<String, BinaryFunction> handlers;

    public WebBridgeRouter(WebView view) {
        this.viewRef = new WeakReference<>(view);
        this.handlers = new LinkedHashMap<>();
    }

    public Set<String> getMethodNames() {
        return this.handlers.keySet();
    }

    public boolean hasMethod(String name) {
        return this.handlers.containsKey(name);
    }

    // Parses a bridge request and answers it through the callback of the router's WebView.
    public static void dispatch(WebBridgeRouter router, String json) {
        try {
            JSONObject request = new JSONObject(json);
            String method = request.optString("method", "");
            JSONObject optJSONObject = request.optJSONObject("params");
            // A missing or non-object params becomes an empty object, so handlers never receive
            // null.
            JSONObject params = optJSONObject == null ? new JSONObject() : optJSONObject;
            String callbackName = request.optString("callback", "");
            WebView webView = router.viewRef.get();
            // No reply is possible once the WebView is gone, so the request is dropped without any
            // response.
            if (webView == null) {
                return;
            }

            JsCallback jsCallback = new JsCallback(new WeakReference<>(webView), callbackName, CallbackType.FUNCTION_EXPR);
            if (StringUtils2.isEqual(method, "api.check")) {
                JSONArray optJSONArray = params.optJSONArray("apis");
                if (optJSONArray == null) {
                    optJSONArray = new JSONArray();
                }
                JSONObject supported = new JSONObject();
                for (int i = 0; i < optJSONArray.length(); i++) {
                    String api = optJSONArray.optString(i);
                    // For example, apis ["a","b"] with only "a" registered yields the result
                    // {"a":true,"b":false}.
                    supported.put(api, router.hasMethod(api));
                }
                JSONObject jSONObject4 = new JSONObject();
                jSONObject4.put("callstatus", "ok");
                jSONObject4.put("result", supported);
                jSONObject4.put("err", JSONObject.NULL);
                jSONObject4.put("extra", JSONObject.NULL);
                String responseText = jSONObject4.toString();
                jsCallback.onResult(responseText);
                return;
            }

            if (StringUtils2.isEqual(method, "api.list")) {
                JSONArray jSONArray = new JSONArray(CollectionUtils.toList(router.getMethodNames()));
                JSONObject jSONObject6 = new JSONObject();
                jSONObject6.put("callstatus", "ok");
                jSONObject6.put("result", jSONArray);
                jSONObject6.put("err", JSONObject.NULL);
                jSONObject6.put("extra", JSONObject.NULL);
                String responseText = jSONObject6.toString();
                jsCallback.onResult(responseText);
                return;
            }

            // The built-in names are checked first, so a handler registered under api.check or
            // api.list is never reached.
            BinaryFunction binaryFunction = router.handlers.get(method);
            if (binaryFunction == null) {
                Logger3.info("RouterBridge", "[dispatch] unsupported method: " + method);
                String str = "Method not supported: " + method;
                JSONObject jSONObject8 = new JSONObject();
                jSONObject8.put("callstatus", "fail");
                jSONObject8.put("result", "");
                jSONObject8.put("err", "unsupported_method");
                jSONObject8.put("extra", str);
                String responseText = jSONObject8.toString();
                jsCallback.onResult(responseText);
                return;
            }
            // From here the router sends nothing more; any reply must come from the handler
            // through jsCallback.
            binaryFunction.invoke(params, jsCallback);
        } catch (Exception e) {
            Logger3.error("RouterBridge", "[dispatch] parse error", e);
        }
    }
}
