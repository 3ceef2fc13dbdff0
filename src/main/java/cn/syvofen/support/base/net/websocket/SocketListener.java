/*
 * Callbacks a WebSocketSession forwards from its socket: open, text and binary messages, closing
 * and closed, and failures, plus notices that a reconnect is pending or that retrying has ended.
 */
package cn.syvofen.support.base.net.websocket;

/**
 * websocket的消息监听接口
 */

public interface SocketListener {

    void onClosed(WebSocketSession socketSession, int code, String reason);

    void onClosing(WebSocketSession socketSession, int code, String reason);

    void onFailure(WebSocketSession socketSession, Throwable t);

    void onFailueEnd();

    void onMessage(WebSocketSession socketSession, String text);

    void onMessage(WebSocketSession socketSession, byte[] bytes);

    void onOpen(WebSocketSession socketSession, boolean openByRetry);

    void onPendingRetry();
}
