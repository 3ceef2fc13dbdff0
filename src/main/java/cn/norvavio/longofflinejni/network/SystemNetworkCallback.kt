/*
 * Turns Android ConnectivityManager callbacks for networks with internet capability into
 * NetworkManager notifications. register() builds a callback that runs on its own HandlerThread
 * and stores the manager, callback and thread in fields. unregister() detaches the callback and
 * stops the thread. The callback records available networks in arrival order and maps each event
 * to a type string through getNetworkTypeFromCapabilities. lastReportedType is shared between its
 * handlers, so capability updates that keep the same type are dropped, and losing one network
 * reports the newest remaining one before any disconnect.
 */
package cn.norvavio.longofflinejni.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.HandlerThread
import unnamed.Logger3

class SystemNetworkCallback(
    private val context: Context,
    private val networkManager: NetworkManager
) {
    /**
     * These three fields stay null until register() finishes; unregister() reads them and clears
     * the callback and the thread.
     */
    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var callbackThread: HandlerThread? = null
    /** 上一次上报的网络类型，用于合并连续且重复的变更 */
    @Volatile
    private var lastReportedType: String? = null

    fun register() {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            /** 当前仍可用的网络，按可用顺序保存 */
            private val availableNetworks = LinkedHashSet<Network>()

            // Always reports connected, even when the type equals lastReportedType, and records
            // the network so onLost can fall back to it.
            override fun onAvailable(network: Network) {
                availableNetworks.add(network)
                val type = getNetworkType(network)
                Logger3.info(TAG, "网络可用: $type")
                lastReportedType = type
                networkManager.notifyNetworkStateChanged(true, type)
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                // Example: Wi-Fi was already reported and a capability update for it yields
                // NETWORK_WIFI, which equals lastReportedType, so nothing is sent. Any type change
                // is sent as a fresh connected event.
                val type = getNetworkTypeFromCapabilities(networkCapabilities)
                // 合并重复回调：类型相同时跳过
                if (type == lastReportedType) return
                Logger3.info(TAG, "网络类型变化: $lastReportedType -> $type")
                lastReportedType = type
                networkManager.notifyNetworkStateChanged(true, type)
            }

            override fun onLost(network: Network) {
                availableNetworks.remove(network)
                // lastOrNull picks the most recently added network still present. Example: Wi-Fi
                // then cellular become available and cellular is lost, so Wi-Fi is reported as
                // connected NETWORK_WIFI instead of a disconnect.
                val remaining = availableNetworks.lastOrNull()
                if (remaining != null) {
                    val type = getNetworkTypeFromCapabilities(cm.getNetworkCapabilities(remaining))
                    Logger3.info(TAG, "网络切换: $lastReportedType -> $type")
                    lastReportedType = type
                    networkManager.notifyNetworkStateChanged(true, type)
                    return
                }
                Logger3.info(TAG, "网络断开")
                // Cleared so that the first capability update after reconnecting is never dropped
                // as a repeat.
                lastReportedType = null
                networkManager.notifyNetworkStateChanged(false, null)
            }
        }

        // Only networks with internet capability produce callbacks, so the set and the reported
        // types cover only those.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // 使用独立 HandlerThread 作为回调线程
        val thread = HandlerThread("offline-net-cb").apply { start() }
        // Every callback is posted to this one looper, so the handlers run one at a time and the
        // unsynchronized LinkedHashSet is touched from that single thread.
        cm.registerNetworkCallback(request, callback, Handler(thread.looper))

        connectivityManager = cm
        networkCallback = callback
        callbackThread = thread
        Logger3.info(TAG, "已注册系统网络回调")
    }

    fun unregister() {
        networkCallback?.let {
            try {
                connectivityManager?.unregisterNetworkCallback(it)
                Logger3.info(TAG, "已反注册系统网络回调")
            } catch (e: Exception) {
                Logger3.error(TAG, "反注册网络回调时出错", e)
            }
        }
        // Cleared even when unregistering threw, so a second unregister() makes no system call.
        networkCallback = null
        // quitSafely lets callbacks already queued on the looper finish before the thread stops.
        callbackThread?.quitSafely()
        callbackThread = null
    }

    private fun getNetworkType(network: Network): String {
        val cm = connectivityManager ?: return "NETWORK_UNKNOWN"
        val capabilities = cm.getNetworkCapabilities(network)
        return getNetworkTypeFromCapabilities(capabilities)
    }

    companion object {
        private const val TAG = "SystemNetworkCallback"

        /**
         * A one-time query of the active network that works without register(). A missing service
         * or no active network gives NETWORK_NO. An active network whose capabilities come back
         * null gives NETWORK_UNKNOWN.
         */
        fun getCurrentNetworkType(context: Context): String {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as? ConnectivityManager ?: return "NETWORK_NO"
            val network = cm.activeNetwork ?: return "NETWORK_NO"
            val capabilities = cm.getNetworkCapabilities(network)
            return getNetworkTypeFromCapabilities(capabilities)
        }

        /**
         * The first matching transport wins, so a network with both Wi-Fi and cellular transport
         * maps to NETWORK_WIFI, and any cellular network maps to NETWORK_4G.
         */
        fun getNetworkTypeFromCapabilities(capabilities: NetworkCapabilities?): String {
            if (capabilities == null) return "NETWORK_UNKNOWN"
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "NETWORK_WIFI"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "NETWORK_ETHERNET"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "NETWORK_4G"
                else -> "NETWORK_UNKNOWN"
            }
        }
    }
}
