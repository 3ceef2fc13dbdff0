/*
 * Passes connectivity callbacks to the native layer as one string: the given type name on connect,
 * or "disconnected" on loss. Exceptions are logged and not rethrown, but Errors still propagate.
 */
package cn.norvavio.longofflinejni.network;

import cn.norvavio.longofflinejni.jni.OfflineNative;

import unnamed.Logger;

/**
 * 离线网络监听器
 * 监听网络状态变化并通知离线SDK
 */
public final class OfflineNetworkListener implements NetworkStateListener {

    public static final String TAG = "OfflineNetworkListener";

    @Override
    public void onNetworkConnected(String networkType) {
        try {
            Logger.info(TAG, "网络已连接，类型: " + networkType);
            OfflineNative.onNetworkChanged(networkType);
            Logger.info(TAG, "已通知 SDK 网络状态: " + networkType);
        } catch (Exception e) {
            Logger.error(TAG, "通知网络连接状态时出错", e);
        }
    }

    @Override
    public void onNetworkDisconnected() {
        try {
            Logger.info(TAG, "网络已断开");
            // The lowercase "disconnected" differs from the NETWORK_ type names, so it cannot be
            // mistaken for a connection type.
            OfflineNative.onNetworkChanged("disconnected");
            Logger.info(TAG, "已通知 SDK 网络状态: disconnected");
        } catch (Exception e) {
            Logger.error(TAG, "通知网络断开状态时出错", e);
        }
    }
}
