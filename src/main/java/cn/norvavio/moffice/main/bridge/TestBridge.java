/*
 * Echo bridge for the JS-to-native path: testData reads the testData string argument and returns
 * "resp : " followed by that value. It does no kwtid check and reports no stat, and a missing key
 * yields just "resp : ", because optString returns an empty string.
 */
package cn.norvavio.moffice.main.bridge;

import cn.norvavio.moffice.main.bridge.bridgecore.AccountBridgeMethod;
import cn.norvavio.moffice.main.bridge.bridgecore.AccountJsCallback;
import cn.norvavio.moffice.main.bridge.bridgecore.AccountNativeBridge;
import cn.norvavio.moffice.main.bridge.bridgecore.BaseAccountBridge;
import cn.norvavio.moffice.main.bridge.bridgecore.CallbackWebData;

import org.json.JSONObject;

/**
 * 这个类用于测试
 */
@AccountNativeBridge
public final class TestBridge extends BaseAccountBridge {

    @Override
    public String getClassName() {
        return TestBridge.class.getName();
    }

    @AccountBridgeMethod(
            name = "testData"
    )
    public final void testData(JSONObject args, AccountJsCallback<Object, Object> callback) {
        String content = args.optString("testData");
        CallbackWebData result = new CallbackWebData();
        result.putResult("resp : " + content);
        callback(callback, result);
    }
}
