/*
 * Keeps the registered network state listeners and passes connect and disconnect events on to
 * them. The listeners live in a copy-on-write list, so notifyNetworkStateChanged walks a snapshot,
 * and a listener added or removed during a notification does not disturb the loop in progress.
 * Each listener call is wrapped on its own, so a listener that throws is logged and the remaining
 * listeners are still called.
 */
package cn.norvavio.longofflinejni.network

import unnamed.Logger3
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 网络状态管理器
 * 责任：管理网络状态监听器的添加、移除和通知
 */
class NetworkManager {

    /**
     * 网络状态监听器列表
     */
    private val networkListeners = CopyOnWriteArrayList<NetworkStateListener>()

    /**
     * 添加网络状态监听器
     * @param listener 要添加的监听器
     */
    fun addNetworkStateListener(listener: NetworkStateListener) {
        // Duplicates are found with the listener's equals(), so adding the same listener twice
        // leaves one entry and it is notified once per event.
        if (!networkListeners.contains(listener)) {
            networkListeners.add(listener)
            Logger3.info(TAG, "添加网络状态监听器，当前监听器数量: ${networkListeners.size}")
        }
    }

    /**
     * 移除网络状态监听器
     * @param listener 要移除的监听器
     */
    fun removeNetworkStateListener(listener: NetworkStateListener) {
        // Removing a listener that is not registered changes nothing; only the log line is
        // written.
        networkListeners.remove(listener)
        Logger3.info(TAG, "移除网络状态监听器，当前监听器数量: ${networkListeners.size}")
    }

    /**
     * 通知所有监听器网络状态变化
     * 由系统回调 [SystemNetworkCallback] 驱动
     * @param isConnected 网络是否连接
     * @param networkType 网络类型（当isConnected为true时有效）
     */
    fun notifyNetworkStateChanged(isConnected: Boolean, networkType: String? = null) {
        networkListeners.forEach { listener ->
            runCatching {
                if (isConnected) {
                    // A connected event with a null type reaches listeners as NETWORK_UNKNOWN, so
                    // onNetworkConnected never receives null.
                    listener.onNetworkConnected(networkType ?: "NETWORK_UNKNOWN")
                } else {
                    listener.onNetworkDisconnected()
                }
            }.onFailure { e ->
                Logger3.error(TAG, "通知网络状态变化时出错", e)
            }
        }
    }

    private companion object {
        const val TAG = "NetworkManager"
    }
}
