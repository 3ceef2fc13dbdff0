package cn.norvavio.longofflinejni.network;

/**
 * 网络状态变化监听接口
 */
public interface NetworkStateListener {
    /**
     * 网络已连接
     * @param networkTypeString 网络类型字符串（如 "NETWORK_WIFI", "NETWORK_4G" 等）
     */
    void onNetworkConnected(String networkTypeString);
    
    /**
     * 网络已断开
     */
    void onNetworkDisconnected();
}
