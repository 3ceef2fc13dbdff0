/*
 * Lets page script in a WebView call annotated native bridge methods by name and get JSON replies.
 * The JS-facing invokeMethod reads a request with url, callBackName and params. It finds the url
 * in a static method map, built per bridge type through AccountProtocolHelper, and takes a
 * receiver from a static cache keyed by class. With a callback name, the call runs on a worker
 * thread and errors are posted back on the UI thread. Without one, it runs inline and the result
 * is returned as CallbackWebData JSON. The private invokeMethod matches the single data argument
 * and the callback to the target's parameter types.
 */
package cn.norvavio.moffice.main.bridge.bridgecore;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.norvavio.moffice.main.log.LogCore;
import cn.norvavio.moffice.main.util.AccountThreadUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorUtil;
import unnamed.Frame;
import unnamed.StringUtils2;

public final class AccountJSkit {
  public static final Companion Companion = new Companion();

  /**
   * Companion.addJavascriptInterface registers the bridge with a string literal that repeats this
   * value, so the two must change together.
   */
  public static final String BRIDGE_NAME = "ksointernalaccountnativeandroidapi";

  private static final String TAG = "accountjskit";

  /**
   * Receiver instances keyed by declaring class, created on first use and shared by every
   * AccountJSkit and WebView; a cached instance keeps whatever Context and WebView it was built
   * with.
   */
  private static HashMap<Class<?>, Object> mInstanceCache;

  /**
   * Method maps keyed by AccountBridgeType name; a type whose lookup returned null is stored as
   * null and so is rebuilt on every call.
   */
  private static HashMap<String, HashMap<String, Method>> sAllBridgeCache = new HashMap<>();

  private WebView webView;

  public AccountJSkit(WebView webView) {
    this.webView = webView;
  }

  /**
   * Body of the worker-thread task queued by the JS invokeMethod; forwards to runInvokeMethod.
   */
  public static void invokeMethodTask(AccountJSkit skit, Frame instanceFrame, Frame methodFrame,
      AccountJSCallbackImpl callback, String params)
  {
    runInvokeMethod(skit, instanceFrame, methodFrame, callback, params);
  }

  public static final void addJavascriptInterface(WebView webView) {
    Companion.addJavascriptInterface(webView);
  }

  public static void invokeErrorTask(AccountJSkit skit, AccountJSCallbackImpl callback, Exception e) {
    runInvokeError(skit, callback, e);
  }

  public static void callErrorTask(String msg, AccountJsExceptionData errorData, AccountJSCallbackImpl callback) {
    runCallError(msg, errorData, callback);
  }

  /**
   * Queues runCallError through AccountThreadUtil's UI-thread runner, so the error reaches the
   * callback asynchronously.
   */
  private final void callError(final AccountJSCallbackImpl callback, final AccountJsExceptionData errorData,
      final String msg)
  {
    AccountThreadUtil.Companion.getInstance().runInUiThread(() -> callErrorTask(msg, errorData, callback));
  }

  private static final void runCallError(String msg, AccountJsExceptionData errorData, AccountJSCallbackImpl callback) {
    CallbackWebData data = new CallbackWebData();
    // A non-null msg overrides the error's own text; errorData is dereferenced unconditionally, so
    // it must not be null.
    String message = (msg == null) ? errorData.getMessage() : msg;
    data.putError(errorData.getErrorResult(), message);
    if (callback != null)
      callback.call(data.toJsonString());
  }

  private final void callJsSimpleMethod(String callbackName) {
    String url = "javascript:" + callbackName + "()";
    LogCore.Companion.d(TAG, "callback " + callbackName + " func = " + url);
    if (this.webView != null)
      this.webView.loadUrl(url);
  }

  /**
   * Returns null for static methods, otherwise the cached instance of the declaring class or a new
   * one. Constructors are tried in the order (Context, WebView), (Context), no-argument.
   * getDeclaredConstructor matches exact parameter types, so a constructor taking a Context
   * subclass is not found.
   */
  private final Object deployMethodInstance(Context context, WebView view, Method method)
      throws Exception
  {
    Class<?> clazz = null;
    if (method != null)
      clazz = method.getDeclaringClass();
    if (Modifier.isStatic((method != null) ? method.getModifiers() : 0))
      return null;
    HashMap mInstanceCache = AccountJSkit.mInstanceCache;
    Object cached = null;
    if (mInstanceCache != null && mInstanceCache != null)
      cached = mInstanceCache.get(clazz);
    Object instance = cached;
    if (cached == null) {
      Constructor<?> constructor = getConstructorWithWebView(clazz);
      if (constructor != null) {
        instance = constructor.newInstance(new Object[] { context, view });
      } else {
        constructor = getConstructorWithContext(clazz);
        if (constructor != null) {
          instance = constructor.newInstance(new Object[] { context });
        } else {
          instance = cached;
          if (clazz != null)
            instance = clazz.newInstance();
        }
      }
    }
    // Stores the instance under its class; re-putting one that came from the cache leaves the map
    // unchanged.
    if (instance != null) {
      if (AccountJSkit.mInstanceCache == null)
        AccountJSkit.mInstanceCache = new HashMap<>();
      HashMap<Class<?>, Object> cache = AccountJSkit.mInstanceCache;
      if (cache != null)
        cache.put(clazz, instance);
      return instance;
    }
    // Reached only when no instance exists for the class; the failure is reported through
    // ErrorUtil.fail.
    ErrorUtil.fail("Native\u65b9\u6cd5\u5b9a\u4e49\u7684Bridge\u6784\u9020\u65b9\u6cd5\u4e0d\u6b63\u786e\uff0c\u8bf7\u627e\u5ba2\u6237\u7aef\u5f00\u53d1\u786e\u8ba4\u3002\u76ee\u524d\u652f\u63013\u4e2d\u6784\u9020\u65b9\u5f0f\uff1a1. \u65e0\u53c2\u6784\u9020 2. Context\u6784\u9020 3. Context+WebView\u6784\u9020");
    return null;
  }

  /**
   * Exactly one Context parameter; any lookup exception yields null, so the caller falls through
   * to the no-argument constructor.
   */
  private final Constructor<?> getConstructorWithContext(Class<?> clazz) {
    if (clazz == null)
      return null;
    try {
      Constructor<?> constructor = clazz.getDeclaredConstructor(new Class[] { Context.class });
      return constructor;
    } catch (Exception exception) {
      return null;
    }
  }

  /**
   * Exactly (Context, WebView); deployMethodInstance tries this shape first.
   */
  private final Constructor<?> getConstructorWithWebView(Class<?> clazz) {
    if (clazz == null)
      return null;
    try {
      return clazz.getDeclaredConstructor(new Class[] { Context.class, WebView.class });
    } catch (Exception exception) {
      return null;
    }
  }

  /**
   * Chooses the arguments by arity: none, one or two parameters. Any other arity, or a shape that
   * no rule matches, ends in ErrorUtil.fail. Only args[0] is treated as data; when it is valid
   * JSON object text it is also parsed into jsonArg, otherwise jsonArg stays null.
   */
  private final Object invokeMethod(Object target, Method method, AccountJsCallback<?, ?> callback, boolean async, String... args) throws Exception {
    if (method == null)
      throw new RuntimeException();
    // Instance methods need a receiver; static methods accept a null target.
    if (target == null && !Modifier.isStatic(method.getModifiers()))
      throw new RuntimeException();
    Class[] parameterTypes = method.getParameterTypes();
    // True when every element is null, so a request without params leaves firstArg null.
    boolean emptyParams = isEmptyParams(Arrays.<String>copyOf(args, args.length));
    String firstArg = null;
    if (!emptyParams)
      firstArg = args[0];
    JSONObject jsonArg = null;
    if (firstArg != null) {
      try {
        jsonArg = new JSONObject(firstArg);
      } catch (Exception exception) {
        jsonArg = null;
      }
    }
    if (parameterTypes == null || parameterTypes.length == 0)
      return method.invoke(target, (Object[]) null);
    // Rules are tried in order: a null or matching firstArg, then the callback if async, then the
    // parsed JSONObject, then the callback by type, then the whole args array. A null firstArg
    // passes the first test for any parameter type. Example: a synchronous call to a method taking
    // JSONObject with {"a":1} fails the first test, because a String is not a JSONObject, and gets
    // the parsed object.
    if (parameterTypes.length == 1) {
      Class<String> paramType = (Class)parameterTypes[0];
      if (firstArg == null || ((Class<?>)paramType).isInstance(firstArg))
        return method.invoke(target, new Object[] { paramType.cast((Object)firstArg) });
      if (async)
        return method.invoke(target, new Object[] { callback });
      if (jsonArg != null && (paramType.equals(JSONObject.class) || ((Class<?>)paramType)
          .isInstance(jsonArg)))
        return method.invoke(target, new Object[] { jsonArg });
      if (paramType.equals(AccountJsCallback.class) || ((Class<?>)paramType).isInstance(callback))
        return method.invoke(target, new Object[] { callback });
      if (((Class<?>)paramType).isArray())
        return method.invoke(target, new Object[] { args });
    } else if (parameterTypes.length == 2) {
      Class<String> firstType = (Class)parameterTypes[0];
      Class<JSONObject> secondType = (Class)parameterTypes[1];
      if (firstArg == null && async)
        return method.invoke(target, new Object[] { null, callback });
      if ((firstArg == null || ((Class<?>)firstType).isInstance(firstArg)) && (StringUtils2.areEqual(secondType, AccountJsCallback.class) || ((Class<?>)secondType).isInstance(callback)))
        return method.invoke(target, new Object[] { firstType.cast((Object)firstArg), callback });
      if (StringUtils2.areEqual(firstType, AccountJsCallback.class) || ((Class<?>)firstType).isInstance(callback)) {
        if (firstArg == null || ((Class<?>)secondType).isInstance(firstArg))
          return method.invoke(target, new Object[] { callback, secondType.cast((Object)firstArg) });
        if (jsonArg != null && ((Class<?>)secondType).isInstance(jsonArg))
          return method.invoke(target, new Object[] { callback, jsonArg });
        if (((Class<?>)secondType).isArray())
          return method.invoke(target, new Object[] { callback, args });
      }
      if (StringUtils2.areEqual(secondType, AccountJsCallback.class) || ((Class<?>)secondType).isInstance(callback)) {
        if (firstArg == null || ((Class<?>)firstType).isInstance(firstArg))
          return method.invoke(target, new Object[] { firstType.cast((Object)firstArg), callback });
        if (jsonArg != null && ((Class<?>)firstType).isInstance(jsonArg))
          return method.invoke(target, new Object[] { jsonArg, callback });
        if (((Class<?>)firstType).isArray())
          return method.invoke(target, new Object[] { args, callback });
      }
    }
    // Reached for three or more parameters or when no rule matched; the null return is used only
    // if ErrorUtil.fail returns.
    ErrorUtil.fail("argument is not support, please check");
    return null;
  }

  /**
   * Always runs in async mode with params as the only argument, and the return value is discarded,
   * so async bridge methods must answer through the callback. Any exception, reflection errors
   * included, becomes a NATIVE_CODE error sent on the UI thread.
   */
  private static final void runInvokeMethod(AccountJSkit skit, Frame instanceFrame, Frame methodFrame,
      AccountJSCallbackImpl callback, String params)
  {
    try {
      skit.invokeMethod(instanceFrame.value, (Method) methodFrame.value, callback, true, params);
    } catch (Exception e) {
      AccountThreadUtil.Companion.getInstance().runInUiThread(() -> invokeErrorTask(skit, callback, e));
    }
  }

  /**
   * True for null, empty, or all-null input; the scan stops at the first non-null element.
   */
  private final boolean isEmptyParams(String... args) {
    boolean empty = true;
    if (args == null || args.length < 1)
      return true;
    int length = args.length;
    byte index = 0;
    while (true) {
      if (index < length) {
        if (args[index] != null) {
          empty = false;
          break;
        }
        index++;
      } else {
        break;
      }
    }
    return empty;
  }

  /**
   * Builds a type's map through AccountProtocolHelper on the first call and serves it from
   * sAllBridgeCache afterwards.
   */
  private final HashMap<String, Method> parseMethodWithType(AccountBridgeType type) throws Exception {
    HashMap<String, Method> cached = sAllBridgeCache.get(type.name());
    HashMap<String, Method> methods = cached;
    if (cached == null) {
      methods = AccountProtocolHelper.getAllModuleBridgeMethod(type);
      sAllBridgeCache.put(type.name(), methods);
    }
    return methods;
  }

  private static final void runInvokeError(AccountJSkit skit, AccountJSCallbackImpl callback, Exception e) {
    // When e.getMessage() is null, runCallError falls back to NATIVE_CODE's own message.
    skit.callError(callback, AccountJsExceptionData.NATIVE_CODE, e.getMessage());
  }

  /**
   * Sends {"code":0,"data":...}, a different shape from CallbackWebData's result/msg/data. A
   * failing put is swallowed, and whatever was added so far is still sent.
   */
  public final void callBackSucceedWrapData(AccountJsCallback<Object, ?> callback, Object data) {
    JSONObject result = new JSONObject();
    try {
      result.put("code", 0);
      result.put("data", data);
    } catch (Exception ignore) {
    }
    callback.call(result.toString());
  }

  /**
   * Calls the page function callbackName once the SDK loader is idle. The finish callback is
   * registered first. If the loader is not running, the function is called at once and the
   * registration is removed.
   */
  @JavascriptInterface
  public final void checkJsLoaded(final String callbackName) {
    if (callbackName == null)
      return;
    AccountJSSdkLoader.FinishCallback finishCallback = new AccountJSSdkLoader.FinishCallback() {
        @Override
        public void run() {
          AccountJSkit.this.callJsSimpleMethod(callbackName);
        }
      };
    AccountJSSdkLoader.Companion companion = AccountJSSdkLoader.Companion;
    companion.getInstance().registeFinishCallback(finishCallback);
    if (companion.getInstance().isRunning()) {
      LogCore.Companion.d(TAG, "check is loading true wait for call");
    } else {
      LogCore.Companion.d(TAG, "check is loading false callback directly");
      callJsSimpleMethod(callbackName);
      companion.getInstance().removeCallback(finishCallback);
    }
  }

  public final WebView getWebView() {
    return this.webView;
  }

  @JavascriptInterface
  public final void log(String text) {
    // Writes page text to standard output rather than through LogCore.
    System.out.println(text);
  }

  public final void setWebView(WebView webView) {
    this.webView = webView;
  }

  /**
   * Expects JSON such as {"url":"getInfo","callBackName":"cb","params":{...}}. "canIUse" in any
   * letter case reports whether params.schema is a registered name; every other lookup uses url as
   * given and is case-sensitive. Returns the synchronous result, an empty string for callback
   * calls, or CallbackWebData error JSON.
   */
  @JavascriptInterface
  public final String invokeMethod(String jsonParams) {
    LogCore.Companion.d(TAG, "invokeMethod jsonParams:" + jsonParams);
    try {
      JSONObject args = new JSONObject(jsonParams);
      String url = args.optString("url");
      String callback = args.optString("callBackName");
      JSONObject params = args.optJSONObject("params");
      String paramsJson = (params == null) ? null : params.toString();
      // The exception has a null message, so the outer catch returns an UNKNOWN error without a
      // msg key, because org.json's put with null removes the key.
      if (TextUtils.isEmpty(url))
        throw new NoSuchMethodException();
      HashMap<String, Method> methodMapping = parseMethodWithType(AccountBridgeType.JS);
      String lowerUrl = url.toLowerCase(Locale.ROOT);
      if (lowerUrl.equals("caniuse")) {
        JSONObject result = new JSONObject();
        try {
          String schema = null;
          if (params != null)
            schema = params.optString("schema");
          // Without params, schema is null and the lookup returns null, so can is false; an absent
          // schema key gives an empty string from optString.
          boolean can = true;
          Method schemaMethod;
          if (methodMapping == null) {
            schemaMethod = null;
          } else {
            schemaMethod = methodMapping.get(schema);
          }
          if (schemaMethod == null)
            can = false;
          result.put("can", can);
        } catch (JSONException ignore) {
        }
        String resultString = result.toString();
        return resultString;
      }
      JSONObject json = new JSONObject();
      // Built even for synchronous calls, because the not-found path and callback parameters both
      // use it.
      AccountJSCallbackImpl callbackImpl = new AccountJSCallbackImpl(this.webView, json, url, callback);
      Frame method = new Frame();
      Method targetMethod;
      if (methodMapping == null) {
        targetMethod = null;
      } else {
        targetMethod = methodMapping.get(url);
      }
      method.value = targetMethod;
      if (targetMethod == null) {
        AccountJsExceptionData CALL_ERR = AccountJsExceptionData.METHOD_NOTFOUND;
        // Not-found is reported twice: to the JS callback on the UI thread and in the returned
        // JSON.
        callError(callbackImpl, CALL_ERR, CALL_ERR.getMessage());
        CallbackWebData myResult = new CallbackWebData();
        String errorResult = CALL_ERR.getErrorResult();
        myResult.putError(errorResult, CALL_ERR.getMessage());
        String resultString = myResult.toJsonString();
        return resultString;
      }
      Frame instanceFrame = new Frame();
      Context context = null;
      // With no WebView, the constructors receive a null Context and a null WebView.
      View view = this.webView;
      if (view != null) {
        context = view.getContext();
      } else {
        context = null;
      }
      // The receiver is created on this thread before any dispatch, so constructor failures reach
      // the outer catch as UNKNOWN errors.
      instanceFrame.value = deployMethodInstance(context, this.webView, methodMapping.get(url));
      // The JS caller gets an empty string at once while the method runs on a worker thread.
      if (!TextUtils.isEmpty(callback)) {
        AccountThreadUtil.Companion.getInstance().threadExecute(() -> invokeMethodTask(this, instanceFrame, method, callbackImpl, paramsJson));
        return "";
      }
      try {
        Object simpleResult = invokeMethod(instanceFrame.value, (Method) method.value, callbackImpl, false, paramsJson);
        String resultString;
        // A CallbackWebData result is passed through. Any other value goes to putResult(Object)
        // under data with result ok; a null value leaves data absent.
        if (simpleResult instanceof CallbackWebData) {
          resultString = ((CallbackWebData) simpleResult).toJsonString();
        } else {
          CallbackWebData myResult = new CallbackWebData();
          myResult.putResult(simpleResult);
          resultString = myResult.toJsonString();
        }
        return resultString;
      } catch (Exception e) {
        CallbackWebData myResult = new CallbackWebData();
        String errorResult = AccountJsExceptionData.UNKNOWN.getErrorResult();
        myResult.putError(errorResult, e.getMessage());
        String str = myResult.toJsonString();
        return str;
      }
    } catch (Exception errorData) {
      CallbackWebData callbackData = new CallbackWebData();
      String errorResult = AccountJsExceptionData.UNKNOWN.getErrorResult();
      callbackData.putError(errorResult, errorData.getMessage());
      String str = callbackData.toJsonString();
      return str;
    }
  }

  /**
   * addJavascriptInterface gives each WebView its own AccountJSkit, while both static caches stay
   * shared.
   */
  public static final class Companion {
    private Companion() {}

    public final void addJavascriptInterface(WebView webView) {
      if (webView != null)
        webView.addJavascriptInterface(new AccountJSkit(webView), "ksointernalaccountnativeandroidapi");
    }

    public final HashMap<String, HashMap<String, Method>> getSAllBridgeCache() {
      return AccountJSkit.sAllBridgeCache;
    }

    public final String getTAG() {
      return AccountJSkit.TAG;
    }

    /**
     * Replacing the map drops cached lookups, so each type is rebuilt from AccountProtocolHelper
     * on its next use.
     */
    public final void setSAllBridgeCache(HashMap<String, HashMap<String, Method>> map) {
      AccountJSkit.sAllBridgeCache = map;
    }
  }
}
