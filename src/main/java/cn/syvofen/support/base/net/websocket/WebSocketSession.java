/*
 * Wraps an OkHttp WebSocket whose creation is left to a subclass through startConnect, and relays
 * OkHttp's callbacks to one registered SocketListener. Sends go out at once while connected;
 * otherwise they are wrapped as Runnables in a bounded queue and run again once onOpen fires. On
 * failure, a single-thread executor waits according to the config's interval table, then calls
 * connect again, counting attempts until the configured limit, after which the listener hears
 * onFailueEnd. close ends the socket and shuts the executor, so later failures schedule no
 * retries. OkHttp's callback thread, the retry thread and callers share state through volatile
 * flags and the monitor on mRetryLock.
 */
package cn.syvofen.support.base.net.websocket;

import android.text.TextUtils;

import cn.syvofen.support.base.net.bean.WebSocketConfig;
import cn.syvofen.support.base.net.log.LogWrapper;

import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.Response;
import okio.ByteString;

/**
 * websocket句柄，提供发送信息，连接和关闭,<br/>
 */

public abstract class WebSocketSession {
    /**
     * Capacity of the ArrayBlockingQueue; once 50 sends are pending, add throws,
     * addToConnectedQueue logs it, and that send is dropped.
     */
    private static final int MAX_QUEUE_COUNT = 50;//待发送队列的最大数量
    private final WebSocketConfig mConfig;
    private final String mAddr;
    /**
     * Set true by connect before the handshake completes and again by onOpen; cleared by onClosed
     * and onFailure. doSend reads it to choose between sending now and queuing.
     */
    private volatile boolean mConnected = false;//是否连接
    private WebSocket mWebSocket;//要发送信息的websocket
    /**
     * Set only by close, and only when a socket existed; once true, sends return false and the
     * retry task skips reconnecting.
     */
    private volatile boolean mClose = false;//是否关闭了
    private volatile boolean mCanRetry = true;//允许重连
    /**
     * Set by reconnect before connect, passed to the listener's onOpen, then reset so later opens
     * report false.
     */
    private volatile boolean mOpenByRetry = false;//是否由重连发起的连接
    private SocketListener mListener;//保存最后的监听器
    private ExecutorService mRetryThread;//重连的线程
    private final Object mRetryLock = new Object();//重连等待的锁
    /**
     * Wait before each attempt, indexed by the retry count; the last entry repeats once the count
     * passes the table's length.
     */
    private final int[] mRetryIntervalArray;//重连时间表
    private final TimeUnit mRetryIntervalUnit;//重连的单位
    /**
     * Reconnects made since the last successful open; onOpen resets it to zero while the executor
     * exists.
     */
    private AtomicInteger mRetryCount = new AtomicInteger(0);

    /**
     * Each callback reads mListener once into a local, so a concurrent registerSocketListener
     * cannot swap it in the middle of a call.
     */
    private WebSocketListener mSocketListener = new WebSocketListener() {
        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            LogWrapper.d("onClosed");
            mConnected = false;
            SocketListener listener = mListener;
            if (listener != null) {
                listener.onClosed(WebSocketSession.this, code, reason);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            LogWrapper.d("onClosing");
            SocketListener listener = mListener;
            if (listener != null) {
                listener.onClosing(WebSocketSession.this, code, reason);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable throwable, Response errorInfo) {
            LogWrapper.e("onFailure", throwable);
            mConnected = false;
            SocketListener listener = mListener;
            if (listener != null) {
                listener.onFailure(WebSocketSession.this, throwable);
            }
            // Retrying needs a live executor, retries still allowed and no close; otherwise the
            // listener is told at once that retrying has ended.
            if (isRetryThreadAvailable() && mCanRetry && !mClose) {
                try {
                    // Sends queued while disconnected stay queued, so onOpen replays them after
                    // the reconnect.
                    mRetryThread.submit(() -> {
                        SocketListener listener1 = mListener;
                        // The limit is checked before incrementing, so with a limit of 3 the
                        // reconnects run at counts 0 through 3 (four attempts) and the fifth
                        // failure in a row ends retrying.
                        if (mRetryCount.get() > mConfig.getRetryConnectCount()) {
                            LogWrapper.d("end of retry");
                            mCanRetry = false;
                            if (listener1 != null) {
                                listener1.onFailueEnd();
                            }
                        } else {
                            if (listener1 != null) {
                                listener1.onPendingRetry();
                            }
                            try {
                                int count = mRetryCount.get();
                                // The first attempt after a successful open runs without waiting;
                                // later attempts wait.
                                if (count != 0) {
                                    synchronized (mRetryLock) {
                                        if (mRetryIntervalArray != null) {
                                            // Example: with intervals {1, 2, 5} in seconds, count
                                            // 1 waits 1s, count 2 waits 2s, and counts 3 and above
                                            // wait 5s.
                                            int index = Math.min(count - 1, mRetryIntervalArray.length - 1);
                                            long millis = mRetryIntervalUnit.toMillis(mRetryIntervalArray[index]);
                                            LogWrapper.d("waiting for reconnect millis:" + millis);
                                            // Timed wait on the lock that addToConnectedQueue and
                                            // retryNow notify, so a new send or an explicit retry
                                            // cuts the delay short.
                                            mRetryLock.wait(millis);
                                        } else {
                                            LogWrapper.d("waiting for reconnect millis:" + mConfig.getRetryDefaultInterval());
                                            mRetryLock.wait(mConfig.getRetryDefaultInterval());
                                        }
                                    }
                                }
                                LogWrapper.d("try to reconnect");
                            } catch (Exception e) {
                                // An interrupt during the wait is only logged, and the attempt
                                // goes ahead.
                                LogWrapper.d("onFailure", e);
                            }
                            //关闭后不再重连
                            if (!mClose) {
                                reconnect(throwable);
                                // Incremented after reconnect, so the wait chosen on the next
                                // failure grows with the attempts already made.
                                mRetryCount.incrementAndGet();
                            }
                        }
                    });
                } catch (Exception e) {
                    // submit throws if the executor was shut down between the availability check
                    // and this call; that case is only logged.
                    LogWrapper.d("onFailure", e);
                }
            } else {
                if (listener != null) {
                    listener.onFailueEnd();
                }
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            LogWrapper.d("onMessage:bytes size=" + bytes.size());
            SocketListener listener = mListener;
            if (listener != null) {
                try {
                    // Exceptions thrown by the listener are logged here and do not reach OkHttp.
                    listener.onMessage(WebSocketSession.this, bytes.toByteArray());
                } catch (Exception e) {
                    LogWrapper.e("onMessage bytes", e);
                }
            }
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            LogWrapper.d("onOpen");
            mConnected = true;
            SocketListener listener = mListener;
            if (listener != null) {
                listener.onOpen(WebSocketSession.this, mOpenByRetry);
            }
            // The flag is passed to the listener before being cleared, so only the first open
            // after a reconnect reports true.
            mOpenByRetry = false;
            // A successful open re-enables retries even if the limit had been reached or
            // setCanRetry(false) was called.
            mCanRetry = true;
            if (mRetryThread != null) {
                mRetryCount.set(0);
            }
            // Replays sends queued while disconnected, now that mConnected is true.
            runIfNeed();
        }

        @Override
        public void onMessage(WebSocket webSocket, String string) {
            LogWrapper.d("onMessage:" + string);
            SocketListener listener = mListener;
            if (listener != null) {
                try {
                    listener.onMessage(WebSocketSession.this, string);
                } catch (Exception e) {
                    LogWrapper.e("onMessage text", e);
                }
            }
        }
    };
    /**
     * Created on the first queued send; holds Runnables that call doSend again.
     */
    private Queue<Runnable> mAfterConnectedQueue;

    public WebSocketSession(String addr, WebSocketConfig config) {
        this.mAddr = addr;
        this.mConfig = config;
        // A single thread means retry tasks from repeated failures run one after another, never in
        // parallel.
        mRetryThread = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "WebSocketSession Websocket-RetryThread");
            }
        });
        mRetryIntervalArray = config.getRetryIntervalArray();
        mRetryIntervalUnit = config.getRetryIntervalUnit();
    }


    /**
     * Queued Runnables call doSend again, so if the socket drops during the replay the message
     * goes back into the queue.
     */
    private void doSend(final String str) {
        WebSocket webSocket = mWebSocket;
        if (mConnected && webSocket != null) {
            // 1: 文本帧
            webSocket.send(str);
        } else {
            addToConnectedQueue(new Runnable() {
                @Override
                public void run() {
                    doSend(str);
                }
            });
        }
    }

    private void doSend(final byte[] bytes) {
        WebSocket webSocket = mWebSocket;
        if (mConnected && webSocket != null) {
            // 2: 二进制帧
            webSocket.send(new ByteString(Arrays.copyOf(bytes, bytes.length)));
        } else {
            addToConnectedQueue(new Runnable() {
                @Override
                public void run() {
                    doSend(bytes);
                }
            });
        }
    }

    /**
     * Shares the session monitor with shutdownRetryThread, which clears the field.
     */
    private synchronized boolean isRetryThreadAvailable() {
        return mRetryThread != null && !mRetryThread.isShutdown()
                && !mRetryThread.isTerminated();
    }

    private void reconnect(Throwable e) {
        mOpenByRetry = true;
        connect();
    }

    private void runIfNeed() {
        if (mAfterConnectedQueue != null) {
            try {
                // Runs at most as many tasks as were queued on entry; a task that queues itself
                // again because the connection dropped waits for the next onOpen instead of
                // looping here.
                for (int n = mAfterConnectedQueue.size(); n > 0 && !mAfterConnectedQueue.isEmpty(); n--) {
                    Runnable remove = mAfterConnectedQueue.remove();
                    remove.run();
                }
            } catch (Exception e) {
                // A task that throws ends the replay; the tasks after it stay queued.
                LogWrapper.d("runIfNeed", e);
            }
        }
    }

    /**
     * Tasks already submitted still run after shutdown, but with the field null, new failures
     * schedule none.
     */
    private synchronized void shutdownRetryThread() {
        if (mRetryThread != null) {
            mRetryThread.shutdown();
            mRetryThread = null;
        }
    }

    /**
     * 待连接上之后将处理的任务加入到连接上的任务队列里
     */
    public void addToConnectedQueue(Runnable runnable) {
        if (mAfterConnectedQueue == null) mAfterConnectedQueue = new ArrayBlockingQueue<>(MAX_QUEUE_COUNT);
        try {
            mAfterConnectedQueue.add(runnable);
        } catch (Exception e) {
            LogWrapper.eFile("WebSocketSession addToConnectedQueue", e);
        }
        try {
            //尝试唤醒retry连接，以尝试恢复连接上后继续发出之前所有的信息
            synchronized (mRetryLock) {
                mRetryLock.notify();
            }
        } catch (Exception e) {
            LogWrapper.eFile("WebSocketSession notifyRetryLock", e);
        }
    }

    /**
     * 关闭连接并停止重连
     */
    public boolean close() {
        boolean result = true;
        try {
            WebSocket webSocket = mWebSocket;
            if (webSocket != null) {
                // 1000 is the WebSocket code for a normal closure.
                webSocket.close(1000, "close");
                mWebSocket = null;
                mClose = true;
            }
            // Runs even without a socket, so close before connect still stops the retry executor.
            shutdownRetryThread();
        } catch (Exception e) {
            LogWrapper.e("websocket close", e);
            result = false;
        }
        return result;
    }

    /**
     * 开始连接
     */
    public final void connect() {
        // Skips when a socket exists and is marked connected, so repeated calls do not open a
        // second connection.
        if (!(mWebSocket != null && mConnected)) {
            // The session counts as connected from here, before onOpen arrives; a failure delivered
            // while startConnect runs marks it disconnected again.
            mConnected = true;
            mWebSocket = startConnect(mAddr);
            LogWrapper.d("websocket connect");
            WebSocket connection = mWebSocket;
            long queueSize;
            synchronized (connection) {
                queueSize = connection.queueSize();
            }
            LogWrapper.d("socket queue size:" + queueSize);
        }
    }

    /**
     * Must return the new socket; connect synchronizes on it at once, so null would throw there.
     */
    public abstract WebSocket startConnect(String mAddr);

    public WebSocketListener getListener() {
        return mSocketListener;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public void registerSocketListener(SocketListener listener) {
        mListener = listener;
    }

    /**
     * Wakes a retry task waiting between attempts so it reconnects at once; has no effect when
     * none is waiting.
     */
    public void retryNow() {
        synchronized (mRetryLock) {
            mRetryLock.notify();
        }
    }

    /**
     * 向server发送信息
     */
    public boolean send(final String str) {
        // True means sent or queued, not delivered.
        boolean result = true;
        // Unlike the byte versions, text is refused before the first connect because mWebSocket is
        // still null; an empty string is refused too.
        if (TextUtils.isEmpty(str) || mWebSocket == null ||
                mClose) {
            return false;
        }
        try {
            doSend(str);
        } catch (Exception e) {
            LogWrapper.e("websocket send str:", e);
            result = false;
        }
        return result;
    }

    /**
     * Accepts an empty array, which send(byte[]) rejects; only null or a closed session returns
     * false.
     */
    public boolean sendEnableNull(final byte[] bytes) {
        boolean result = true;
        if (bytes == null || mClose) {
            return false;
        }
        try {
            doSend(bytes);
        } catch (Exception e) {
            LogWrapper.e("websocket send byte:", e);
            result = false;
        }
        return result;
    }

    /**
     * False stops the next failure from scheduling a retry; onOpen sets it back to true.
     */
    public void setCanRetry(boolean canRetry) {
        mCanRetry = canRetry;
    }

    /**
     * 向server发送信息
     */
    public boolean send(final byte[] bytes) {
        boolean result = true;
        if (bytes == null || bytes.length == 0 || mClose) {
            return false;
        }
        try {
            doSend(bytes);
        } catch (Exception e) {
            LogWrapper.e("websocket send byte:", e);
            result = false;
        }
        return result;
    }


}
