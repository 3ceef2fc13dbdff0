/*
 * Base for bridge modules. getBridges advertises the subclass's class name as a single bridge
 * entry. The callback helpers send CallbackWebData JSON to a JS callback through the UI thread.
 * Each instance helper returns early on a null callback, and callbackArgumentError also reports a
 * stat event.
 */
package cn.norvavio.moffice.main.bridge.bridgecore;

import android.text.TextUtils;

import cn.norvavio.moffice.main.stat.StatAgentCore;
import cn.norvavio.moffice.main.util.AccountThreadUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;


public abstract class BaseAccountBridge implements IAccountNativeProtocolFinder {
  public static void postArgumentError(AccountJsCallback callback) {
    runCallbackArgumentError(callback);
  }

  public static void postCallbackData(AccountJsCallback callback, CallbackWebData data) {
    runCallback(callback, data);
  }

  public static void postCallbackError(String result, String message, AccountJsCallback callback) {
    runCallbackError(result, message, callback);
  }

  private static final void runCallback(AccountJsCallback callback, CallbackWebData data) {
    callback.call(data.toJsonString());
  }

  private static final void runCallbackArgumentError(AccountJsCallback callback) {
    CallbackWebData data = new CallbackWebData();
    AccountJsExceptionData errorData = AccountJsExceptionData.INVALID_ARGUMENT;
    data.putError(errorData.getErrorResult(), errorData.getMessage());
    callback.call(data.toJsonString());
  }

  private static final void runCallbackError(String result, String message, AccountJsCallback callback) {
    CallbackWebData data = new CallbackWebData();
    data.putError(result, message);
    callback.call(data.toJsonString());
  }

  /**
   * Queues delivery through toUIThread; data is serialized only when the queued task runs.
   */
  public final void callback(AccountJsCallback<Object, Object> callback, CallbackWebData data) {
    if (callback == null)
      return;
    AccountThreadUtil.Companion.getInstance().toUIThread(() -> postCallbackData(callback, data));
  }

  /**
   * The JS side always gets the fixed INVALID_ARGUMENT result and message; result and errorMessage
   * go only into the stat event.
   */
  public final void callbackArgumentError(String result, String errorMessage, AccountJsCallback<Object, Object> callback) {
    if (callback == null)
      return;
    AccountThreadUtil.Companion.getInstance().toUIThread(() -> postArgumentError(callback));
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("api_alias", "callbackArgumentError");
    hashMap.put("result", result);
    hashMap.put("errmsg", errorMessage);
    StatAgentCore.Companion.eventResultReportForWeb("account_sdk_for_web", hashMap);
  }

  /**
   * Reports the UNKNOWN result with the given message.
   */
  public final void callbackError(AccountJsCallback<Object, Object> callback, String message) {
    String errorResult = AccountJsExceptionData.UNKNOWN.getErrorResult();
    callbackError(callback, errorResult, message);
  }

  public final void callbackError(AccountJsCallback<Object, Object> callback, String result, String message) {
    if (callback == null)
      return;
    AccountThreadUtil.Companion.getInstance().toUIThread(() -> postCallbackError(result, message, callback));
  }

  public abstract String getClassName();

  @Override
  public Collection<String> getBridges() {
    // One entry holding AccountBridgeJsModule's JSON for getClassName(); AccountProtocolHelper
    // reads its className key.
    String bridgeJson = (new AccountBridgeJsModule(getClassName())).toJson();
    LinkedHashSet<String> linkedHashSet = new LinkedHashSet();
    linkedHashSet.add(bridgeJson);
    return linkedHashSet;
  }

  /**
   * Empty input and the words "null" or "nil" in any case count as no arguments; for example
   * "NULL" gives true and "0" gives false.
   */
  public final boolean isArgsEmpty(String args) {
    if (TextUtils.isEmpty(args))
      return true;
    if (args == null)
      return true;
    String lowerArgs = args.toLowerCase(Locale.ROOT);
    if ("null".equals(lowerArgs) || "nil".equals(lowerArgs))
      return true;
    return false;
  }
}
