/*
 * Defines the callback a transfer calls with its current byte offset and total, where an answer of
 * false asks it to stop, plus optional speed and interval hooks with defaults.
 * ProgressListenerWrapper forwards each call to an optional inner listener, and Offset shifts a
 * part's offsets onto a larger overall range. DownloadOffset sits between a download and a relay
 * listener and holds back what the relay sees so that shown progress follows a target speed. It
 * keeps unsynchronized state per window of about one second, and ShareFileReader builds a fresh
 * one for each readShareFile call.
 */
package cn.norvavio.yunkit;

import cn.norvavio.yunkit.util.Util;

import java.util.Random;

public abstract class ProgressListener {

    public static final int DEFAULT_INTERVAL = 500;

    /**
     * 进度回调
     *
     * @param bytesOffset 实际的文件偏移量
     * @param bytesTotal  需要拷的文件总大小
     * @return true表示继续，false表示停止
     */
    public abstract boolean onProgress(long bytesOffset, long bytesTotal);


    public long getProgressInterval() {
        return DEFAULT_INTERVAL;
    }

    /**
     * 速度回调
     *
     * @param curSpeed 当前速度
     * @param maxSpeed 目标速度
     * @return true表示走的是受限速
     */
    public boolean onSpeed(long curSpeed, long maxSpeed) {
        // The default answer false means the transfer is not under a speed limit; DownloadOffset
        // uses its throttled reporting only while the relay answers true.
        return false;
    }

    /**
     * 是否受到限速
     */
    public boolean speedLimited() {
        return false;
    }


    /**
     * ProgressListenerWrapper可以内嵌ProgressListener，继承其功能并进行扩展
     */
    public static class ProgressListenerWrapper extends ProgressListener {
        /**
         * May be null; each override then falls back to the base defaults, except onProgress,
         * which answers true so the transfer continues.
         */
        protected final ProgressListener wrapped;

        public ProgressListenerWrapper(ProgressListener wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public long getProgressInterval() {
            return wrapped == null ? DEFAULT_INTERVAL : wrapped.getProgressInterval();
        }

        @Override
        public boolean onProgress(long bytesOffset, long bytesTotal) {
            return wrapped == null || wrapped.onProgress(bytesOffset, bytesTotal);
        }

        @Override
        public boolean onSpeed(long curSpeed, long maxSpeed) {
            return wrapped != null && wrapped.onSpeed(curSpeed, maxSpeed);
        }

        @Override
        public boolean speedLimited() {
            return wrapped != null && wrapped.speedLimited();
        }
    }

    /**
     * 相对偏移计算的ProgressListener
     */
    public static final class Offset extends ProgressListener {
        private final ProgressListener relay;
        private final long bytesOffset;
        private final long adjustedTotal;

        /**
         * offset is added to every reported offset and adjustedTotal replaces every reported
         * total. relay must be non-null because every method calls it unchecked. Example: offset
         * 1000 and adjustedTotal 5000 turn a part's 200 of 1000 into 1200 of 5000 for the relay.
         */
        public Offset(ProgressListener relay, long offset, long adjustedTotal) {
            this.relay = relay;
            this.bytesOffset = offset;
            this.adjustedTotal = adjustedTotal;
        }

        @Override
        public long getProgressInterval() {
            return relay.getProgressInterval();
        }

        @Override
        public boolean onProgress(long offset, long total) {
            return relay.onProgress(
                    bytesOffset + offset,
                    adjustedTotal);
        }

        /**
         * onSpeed is not overridden, so speed reports get the base answer false, while
         * speedLimited still reflects the relay.
         */
        @Override
        public boolean speedLimited() {
            return relay.speedLimited();
        }
    }

    /*****
     * 下载进度偏移
     */
    public static final class DownloadOffset extends ProgressListener {
        private final ProgressListener relay;

        /**
         * Last real offset accepted from the download; onProgress compares against it to skip
         * offsets that do not move forward.
         */
        private long realBytesOffset = 0;

        /**
         * Offset actually shown to the relay while limiting is active; it trails the real offset
         * until resetOffset brings it back up.
         */
        private long virtualBytesOffset = 0;

        // 本次限速计算时第一次显示进度值
        private long virtualBytesOffsetBase = 0;

        /**
         * Counts every onProgress call, including calls that do not advance. The limiter works
         * only once the count exceeds LIMIT_SPEED_CALLBACK_COUNT, which is from the fourth call
         * on.
         */
        private int callbackCount = 0;

        // 默认限制下载速度为 30k/s, 波动为 3k/s
        private static final int DEFAULT_LIMIT_SPEED = 1024 * 30;
        private static final int DEFAULT_LIMIT_WAVE = 1024 * 3;

        private int downloadSpeedLimit;

        private int downloadSpeedWave;

        /**
         * Time of the previous limiter pass. The gap to the next pass is added as read time, and
         * it is set after any sleep so that sleeping is not counted.
         */
        private long startTimeMs;

        /**
         * Last answer from relay.onSpeed; while it is true, the relay sees the lagging virtual
         * offset instead of the real one.
         */
        private boolean limitedSpeed = false;

        private long curReadTimeMs = 0;

        private long curDataOffset = 0;

        private long curWishSpeed = 0;

        private static final int LIMIT_SPEED_CALLBACK_COUNT = 3;

        private static final int PROCESS_NOTIFY_INTERVAL_TIME_MS = 100;

        long lastNotifyTime = 0;

        public DownloadOffset(final ProgressListener relay) {
            this.relay = relay;
            initDownloadLimitSpeed();
        }

        /**
         * Draws a target near the limit: nextInt(6144) - 3072 gives -3072 to 3071, so with the
         * defaults the result lies between 27648 and 33791 bytes per second. A non-positive sum
         * falls back to the plain limit.
         */
        private long getDownloadLimitSpeed() {
            int range = 2 * downloadSpeedWave;
            Random random = new Random();
            long randomSpeed = random.nextInt(range) - downloadSpeedWave;
            long realDownloadLimitSpeed = (downloadSpeedLimit + randomSpeed);
            return realDownloadLimitSpeed > 0 ? realDownloadLimitSpeed : downloadSpeedLimit;
        }

        private void initDownloadLimitSpeed() {
            startTimeMs = System.currentTimeMillis();
            downloadSpeedLimit = DEFAULT_LIMIT_SPEED;
            downloadSpeedWave = DEFAULT_LIMIT_WAVE;
            curWishSpeed = getDownloadLimitSpeed();
        }

        private void resetOffset(long realBytesOffset) {
            this.realBytesOffset = realBytesOffset;
            this.virtualBytesOffset = realBytesOffset;
            this.virtualBytesOffsetBase = realBytesOffset;
        }

        private boolean notifyVirtualProcess(long total, long realBytesOffset) {
            boolean listenerResult = true;
            // The window speed is capped at the target, so the shown advance past the base is the
            // smaller of the real bytes and what the target allows. Example: 20480 bytes in 500 ms
            // is 40960 B/s; capped at a target of 30720, it gives 15360 bytes.
            double realSpeed = curDataOffset * 1000.0 / curReadTimeMs;
            realSpeed = Math.min(curWishSpeed, realSpeed);
            long curReadTime = curReadTimeMs;
            double finishedSize = realSpeed * (curReadTime / 1000.0);
            virtualBytesOffset = Math.max(virtualBytesOffset, virtualBytesOffsetBase + (long)finishedSize);
            virtualBytesOffset = Math.min(virtualBytesOffset, realBytesOffset);
            lastNotifyTime = System.currentTimeMillis();
            listenerResult = relay.onProgress(virtualBytesOffset, total);
            return  listenerResult;
        }

        private boolean limitDownloadSpeed(long realBytesOffset, long total) {
            boolean isContinue = true;
            long vDelta = realBytesOffset - this.realBytesOffset;

            if (callbackCount > LIMIT_SPEED_CALLBACK_COUNT) {
                curDataOffset += vDelta;
                long curSysTime = System.currentTimeMillis();
                long totalTime = this.curReadTimeMs + (curSysTime - startTimeMs);
                this.curReadTimeMs = totalTime;
                long sleepTimeMs = Util.downloadLimitWaitTimeMs(curDataOffset, curWishSpeed, totalTime);
                // A window closes once its read time plus the wait would reach one second; until
                // then, the limiter sends only spaced virtual reports.
                if (curReadTimeMs > 0 && (curReadTimeMs + sleepTimeMs) >= 1000) {
                    long realSpeed = curDataOffset * 1000 / curReadTimeMs;
                    if (limitedSpeed && sleepTimeMs > 0) {
                        long adjustSleepTime = PROCESS_NOTIFY_INTERVAL_TIME_MS;
                        // The wait is cut into 100 ms slices plus a remainder, and the unshown gap
                        // into equal steps, so the relay sees steady progress while the thread
                        // sleeps. Example: a 350 ms wait gives four slices of 100, 100, 100 and 50
                        // ms, each adding a quarter of the gap.
                        long sendProcessTime = sleepTimeMs / adjustSleepTime;

                        // 剩余未显示进度
                        long unShowWaitProcess = realBytesOffset - virtualBytesOffset;
                        long step = unShowWaitProcess / (sendProcessTime + 1);
                        for (int  i = 0; i <= sendProcessTime; i++) {
                            try {
                                long curSleepTime = i == sendProcessTime ?
                                        (sleepTimeMs % adjustSleepTime) : adjustSleepTime;
                                // An interrupt ends the wait, keeps the interrupt status set and
                                // asks the download to stop.
                                Thread.sleep(curSleepTime);
                            } catch (InterruptedException e) {
                                Thread.currentThread().interrupt();
                                isContinue = false;
                                break;
                            }
                            virtualBytesOffset = virtualBytesOffset + step;
                            if (virtualBytesOffset < realBytesOffset) {
                                relay.onProgress(virtualBytesOffset, total);
                                lastNotifyTime = System.currentTimeMillis();
                            }
                            // 每10次或者最后一次更新限速状态
                            if ((i == sendProcessTime) || (i > 0 && (i % 10 == 0))) {
                                limitedSpeed = relay.onSpeed(realSpeed, curWishSpeed);
                            }
                        }
                        // After the wait, the shown offset jumps to the real one. The answer to
                        // this final report, combined with any interrupt, decides whether to
                        // continue.
                        resetOffset(realBytesOffset);
                        isContinue = relay.onProgress(realBytesOffset, total) && isContinue;
                        lastNotifyTime = System.currentTimeMillis();
                    } else {
                        // If no wait is due or the download is not limited, the limited state is
                        // refreshed from the relay, and if it is now limited, a spaced virtual
                        // report is sent.
                        limitedSpeed = relay.onSpeed(realSpeed, curWishSpeed);
                        long notifyTimeInterval = System.currentTimeMillis() - lastNotifyTime;
                        if (limitedSpeed && notifyTimeInterval >= PROCESS_NOTIFY_INTERVAL_TIME_MS) {
                            isContinue = notifyVirtualProcess(total, realBytesOffset);
                        }
                    }
                    resetDownloadLimitSpeed();
                } else {
                    long notifyTimeInterval = System.currentTimeMillis() - lastNotifyTime;
                    if (limitedSpeed && notifyTimeInterval >= PROCESS_NOTIFY_INTERVAL_TIME_MS) {
                        isContinue = notifyVirtualProcess(total, realBytesOffset);
                    }
                }
            }
            startTimeMs = System.currentTimeMillis();
            // When a limited download reaches its total, the real total is reported, so the relay
            // never ends on a lagging value; this answer replaces isContinue.
            if (limitedSpeed && realBytesOffset == total) {
                resetOffset(realBytesOffset);
                isContinue = relay.onProgress(realBytesOffset, total);
                lastNotifyTime = System.currentTimeMillis();
            }
            return isContinue;
        }

        private void resetDownloadLimitSpeed() {
            this.curReadTimeMs = 0;
            this.curDataOffset = 0;
            virtualBytesOffset = realBytesOffset;
            this.curWishSpeed = getDownloadLimitSpeed();
        }

        @Override
        public long getProgressInterval() {
            return relay.getProgressInterval();
        }

        @Override
        public boolean onProgress(final long realBytesOffset, final long bytesTotal) {
            callbackCount++;
            if (this.realBytesOffset >= realBytesOffset) {
                // 进度未前进，回报已记录的偏移
                return relay.onProgress(this.realBytesOffset, bytesTotal);
            }

            // While limited, the limiter has already sent what the relay should see, so its answer
            // is returned with no further report.
            boolean isContinue = limitDownloadSpeed(realBytesOffset, bytesTotal);
            this.realBytesOffset = realBytesOffset;

            if (limitedSpeed) {
                return isContinue;
            }
            lastNotifyTime = System.currentTimeMillis();
            // If not limited, the virtual offsets are resynced to the real one and the relay gets
            // the real offset directly.
            resetOffset(realBytesOffset);
            return relay.onProgress(realBytesOffset, bytesTotal);
        }

        @Override
        public boolean speedLimited() {
            return limitedSpeed;
        }
    }
}
