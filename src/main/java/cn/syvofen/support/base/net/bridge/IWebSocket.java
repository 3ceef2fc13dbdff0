package cn.syvofen.support.base.net.bridge;

import cn.syvofen.support.base.net.bean.WebSocketConfig;
import cn.syvofen.support.base.net.websocket.WebSocketSession;

import java.util.Map;

public interface IWebSocket {

    WebSocketSession openWebSocket(String url, Map<String, String> headers, WebSocketConfig webSocketConfig);
}
