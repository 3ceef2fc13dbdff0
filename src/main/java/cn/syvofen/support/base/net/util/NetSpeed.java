/*
 * Samples this app's network traffic counters on a Timer thread and posts speed readings to a
 * caller's Handler. One shared instance is kept: getInstant creates it on first use and swaps the
 * Handler on every call, and onDestroy stops sampling and drops it. The download and upload modes
 * share one Timer, so starting one cancels the other. Each mode keeps its own previous byte count
 * as a baseline, and upload also keeps the previous timestamp.
 */
package cn.syvofen.support.base.net.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public final class NetSpeed {

    private static final String TAG = "NetSpeed";
    /**
     * Singleton; the Context from the first getInstant call is kept until onDestroy.
     */
    private static NetSpeed mNetSpeed = null;
    private Context mContext;

    private long preRxBytes = 0;
    private Handler mHandler;
    private long lastTimeStamp = System.currentTimeMillis();
    private long preTxBytes = 0;
    private Timer mTimer = null;

    private NetSpeed(Context mContext) {
        this.mContext = mContext;
    }


    public static Handler getHandler(NetSpeed n) {
        return n.mHandler;
    }

    /**
     * Later calls ignore the new context and only replace the handler.
     */
    public static NetSpeed getInstant(Context context, Handler handler) {
        if (null == mNetSpeed) {
            mNetSpeed = new NetSpeed(context);
        }
        mNetSpeed.setHandler(handler);
        return mNetSpeed;
    }

    /**
     * Counts bytes received by this app's uid. It falls back to the device-wide total when per-uid
     * stats are unsupported, and returns 0 if the uid lookup failed.
     */
    private long getNetworkRxBytes() {
        int uid = getUid();
        if (uid < 0) {
            return 0;
        }
        long bytes = TrafficStats.getUidRxBytes(uid);
        if (bytes == TrafficStats.UNSUPPORTED) {
            return TrafficStats.getTotalRxBytes();
        } else {
            return bytes;
        }
    }

    /**
     * Looks up this package's own ApplicationInfo; a result of -1 tells callers the lookup failed.
     */
    private int getUid() {
        int uid = -1;
        try {
            final PackageManager pm = mContext.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(mContext.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            uid = ai.uid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uid;
    }

    /**
     * Clearing the singleton lets the next getInstant build a fresh instance with a new context.
     */
    public static void onDestroy() {
        if (null != mNetSpeed) {
            mNetSpeed.stopCalculateNetSpeed();
            mNetSpeed.mContext = null;
        }
        mNetSpeed = null;
    }

    private void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Returns kilobytes received since the previous call and advances the baseline. The long
     * division truncates before 0.5 is added, so 1536 bytes gives 1 and 1023 gives 0. With the 500
     * ms timer, each value covers about half a second.
     */
    public int getNetSpeed() {
        long curRxBytes = getNetworkRxBytes();
        long bytes = curRxBytes - preRxBytes;
        preRxBytes = curRxBytes;
        return (int) Math.floor(bytes / (1024) + 0.5);
    }

    /**
     * Returns bytes per second sent since the previous call; for example, 4096 bytes over 2000 ms
     * gives 2048. The elapsed time must be nonzero, which the 1000 ms timer period provides; a
     * zero gap throws ArithmeticException.
     */
    public long getNetUpSpeed() {
        long mNowTxBytes = getNetworkTxBytes();
        long mNowTimeStamp = System.currentTimeMillis();
        long speed = ((mNowTxBytes - preTxBytes) * 1000) / (mNowTimeStamp - lastTimeStamp);// 毫秒转换
        lastTimeStamp = mNowTimeStamp;
        preTxBytes = mNowTxBytes;
        return speed;
    }

    /**
     * Unlike the receive counter, there is no device-wide fallback here: unsupported stats report
     * 0.
     */
    public long getNetworkTxBytes() {
        int uid = getUid();
        if (uid < 0) {
            return 0;
        }
        long bytes = TrafficStats.getUidTxBytes(uid);
        if (bytes == TrafficStats.UNSUPPORTED) {
            return 0;
        } else {
            return bytes;
        }
    }

    /**
     * Resets the receive baseline so the first reading counts only traffic after starting, then
     * replaces any running Timer. After an initial 500 ms delay and every 500 ms after that, it
     * sends a Message with the caller's what code and the kilobyte reading in arg1. The handler is
     * re-read on each tick because getInstant may replace it.
     */
    public void startCalculateNetSpeed(final int what) {
        preRxBytes = getNetworkRxBytes();
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
        if (null == mTimer) {
            mTimer = new Timer();
        } else {
            return;
        }
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = what;
                msg.arg1 = getNetSpeed();
                if (null != getHandler(NetSpeed.this)) {
                    getHandler(NetSpeed.this).sendMessage(msg);
                }
            }
        }, 500, 500);
    }

    /**
     * Resets both the sent-byte and time baselines, then replaces any running Timer. Each second
     * it sends a Message whose obj is the boxed bytes-per-second Long, with what left at 0.
     */
    public void startCalculateNetUpSpeed() {
        preTxBytes = getNetworkTxBytes();
        lastTimeStamp = System.currentTimeMillis();
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
        if (null == mTimer) {
            mTimer = new Timer();
        } else {
            return;
        }
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.obj = getNetUpSpeed();
                if (null != getHandler(NetSpeed.this)) {
                    getHandler(NetSpeed.this).sendMessage(msg);
                }
            }
        }, 1000, 1000);
    }

    public void stopCalculateNetSpeed() {
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

}
