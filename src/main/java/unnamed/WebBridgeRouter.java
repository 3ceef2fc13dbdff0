package unnamed;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class WebBridgeRouter implements BridgeApi {
    public final WeakReference<WebView> viewRef;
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
            JSONObject jSONObject = new JSONObject(json);
            String optString = jSONObject.optString("method", "");
            JSONObject optJSONObject = jSONObject.optJSONObject("params");
            JSONObject jSONObject2 = optJSONObject == null ? new JSONObject() : optJSONObject;
            String optString2 = jSONObject.optString("callback", "");
            WebView webView = router.viewRef.get();
            if (webView == null) {
                return;
            }

            JsCallback jsCallback = new JsCallback(new WeakReference<>(webView), optString2, CallbackType.FUNCTION_EXPR);
            if (StringUtils2.isEqual(optString, "api.check")) {
                JSONArray optJSONArray = jSONObject2.optJSONArray("apis");
                if (optJSONArray == null) {
                    optJSONArray = new JSONArray();
                }
                JSONObject jSONObject3 = new JSONObject();
                for (int i = 0; i < optJSONArray.length(); i++) {
                    String optString3 = optJSONArray.optString(i);
                    jSONObject3.put(optString3, router.hasMethod(optString3));
                }
                JSONObject jSONObject4 = new JSONObject();
                jSONObject4.put("callstatus", "ok");
                jSONObject4.put("result", jSONObject3);
                jSONObject4.put("err", JSONObject.NULL);
                jSONObject4.put("extra", JSONObject.NULL);
                String jSONObject5 = jSONObject4.toString();
                jsCallback.onResult(jSONObject5);
                return;
            }

            if (StringUtils2.isEqual(optString, "api.list")) {
                JSONArray jSONArray = new JSONArray(CollectionUtils.toList(router.getMethodNames()));
                JSONObject jSONObject6 = new JSONObject();
                jSONObject6.put("callstatus", "ok");
                jSONObject6.put("result", jSONArray);
                jSONObject6.put("err", JSONObject.NULL);
                jSONObject6.put("extra", JSONObject.NULL);
                String jSONObject7 = jSONObject6.toString();
                jsCallback.onResult(jSONObject7);
                return;
            }

            BinaryFunction binaryFunction = router.handlers.get(optString);
            if (binaryFunction == null) {
                Logger3.info("RouterBridge", "[dispatch] unsupported method: " + optString);
                String str = "Method not supported: " + optString;
                JSONObject jSONObject8 = new JSONObject();
                jSONObject8.put("callstatus", "fail");
                jSONObject8.put("result", "");
                jSONObject8.put("err", "unsupported_method");
                jSONObject8.put("extra", str);
                String jSONObject9 = jSONObject8.toString();
                jsCallback.onResult(jSONObject9);
                return;
            }
            binaryFunction.invoke(jSONObject2, jsCallback);
        } catch (Exception e) {
            Logger3.error("RouterBridge", "[dispatch] parse error", e);
        }
    }
}
