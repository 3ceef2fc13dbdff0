/*
 * Keeps an in-memory, sliding-window count of calls for each API key, so callers can ask whether a
 * key has reached a configured limit. recordCall appends the current time to the key's CallWindow,
 * creating the window on first use. checkFrequency and getStatistics drop timestamps older than
 * the requested window and count what remains. A ReentrantReadWriteLock keeps writers (record,
 * clear) apart from readers, and each CallWindow also synchronizes its own list, because readers
 * prune it too. Memory is bounded by capping each window at 1000 timestamps and, once more than
 * 1000 keys are tracked, evicting keys that have been idle for over 24 hours.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor.frequency;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.AppLogger;

/**
 * API调用计数器
 * 使用滑动窗口算法跟踪API调用频率，支持并发访问安全的内存存储
 * 使用ConcurrentHashMap和ReadWriteLock确保线程安全
 */
public class ApiCallCounter {

    private static final String TAG = "ApiCallCounter";
    /**
     * addCall trims each window to this size, so a key's count can never go above 1000, and a
     * maxCalls larger than 1000 can never be reached in checkFrequency.
     */
    private static final int MAX_TIMESTAMPS_PER_API = 1000; // 每个API最多保存1000个时间戳
    /**
     * recordCall checks this before it inserts a key. Eviction removes only idle or empty keys, so
     * the map can stay above this size when every key is active.
     */
    private static final int MAX_API_COUNT = 1000; // 最多跟踪1000个API

    // 单例实例
    private static volatile ApiCallCounter instance;

    // 存储每个API的调用记录：API标识 -> 调用时间戳列表
    private final ConcurrentHashMap<String, CallWindow> apiCallWindows;

    /**
     * The write lock covers record, clear and the eviction pass, and the read lock covers checks
     * and statistics. Read-lock holders still prune windows, which is why every CallWindow method
     * is synchronized.
     */
    private final ReentrantReadWriteLock lock;

    /**
     * The constructor is public, so an instance built directly keeps its own map and does not
     * share counts with the one from getInstance.
     */
    public ApiCallCounter() {
        this.apiCallWindows = new ConcurrentHashMap<>();
        this.lock = new ReentrantReadWriteLock();
    }

    /**
     * Its shape matches a Function<String, CallWindow>, so recordCall can pass it to
     * computeIfAbsent as a method reference.
     */
    private static CallWindow newCallWindow(String apiKey) {
        return new CallWindow();
    }

    /**
     * 内部类：调用时间戳的滑动窗口
     */
    public static class CallWindow {
        /**
         * Millisecond timestamps are appended in call order, so the oldest sits at the head; both
         * trimming and expiry remove from the front.
         */
        private final LinkedList<Long> timestamps;

        private CallWindow() {
            this.timestamps = new LinkedList<>();
        }

        /**
         * 添加新的调用时间戳
         */
        public synchronized void addCall(long timestamp) {
            timestamps.addLast(timestamp);

            // 清理过多的旧记录，防止内存泄漏
            while (timestamps.size() > MAX_TIMESTAMPS_PER_API) {
                timestamps.removeFirst();
            }
        }

        /**
         * 清理过期的时间戳
         */
        public synchronized void cleanup(long currentTime, long timeWindowMillis) {
            // Example: currentTime 1,000,000 with a 60,000 ms window gives a cutoff of 940,000. A
            // stamp of 939,999 is removed, while one at exactly 940,000 is kept.
            long cutoffTime = currentTime - timeWindowMillis;

            while (!timestamps.isEmpty() && timestamps.peekFirst() < cutoffTime) {
                timestamps.removeFirst();
            }
        }

        /**
         * 获取最后一次调用时间
         */
        public synchronized long getLastCallTime() {
            // Returns 0 when the window is empty; cleanupOldData checks isEmpty first, so it never
            // compares against this 0.
            return timestamps.isEmpty() ? 0 : timestamps.peekLast();
        }

        /**
         * 获取在指定时间窗口内的调用次数
         */
        public synchronized int getValidCallsCount(long currentTime, long timeWindowMillis) {
            // 清理过期记录
            cleanup(currentTime, timeWindowMillis);
            // Pruning is permanent, so a later query with a longer window cannot recover entries
            // that an earlier, shorter query removed.
            return timestamps.size();
        }

        public synchronized boolean isEmpty() {
            return timestamps.isEmpty();
        }

        public synchronized int size() {
            return timestamps.size();
        }
    }

    /**
     * 创建新的CallWindow实例
     */
    public static CallWindow createCallWindow(String apiKey) {
        // Public factory, because the CallWindow constructor is private.
        return newCallWindow(apiKey);
    }

    /**
     * 清理所有过期数据
     */
    private void cleanupOldData() {
        // Only recordCall calls this, and it does so while holding the write lock, so no reader
        // sees the map partway through eviction.
        long currentTime = System.currentTimeMillis();
        // 86,400,000 ms; this int product fits without overflow before it is widened to long.
        long maxAge = 24 * 60 * 60 * 1000; // 只保留24小时内的数据

        Iterator<Map.Entry<String, CallWindow>> iterator = apiCallWindows.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, CallWindow> entry = iterator.next();
            CallWindow window = entry.getValue();

            // A key is dropped when it has no timestamps or its newest call is more than 24 h old.
            // Otherwise only its timestamps older than 24 h are trimmed and the key stays.
            if (window.isEmpty() || currentTime - window.getLastCallTime() > maxAge) {
                iterator.remove();
                AppLogger.debug(TAG, "Removed old data for API: " + entry.getKey());
            } else {
                // 清理单个窗口内的过期数据
                window.cleanup(currentTime, maxAge);
            }
        }

        AppLogger.info(TAG, "Cleanup completed, remaining APIs: " + apiCallWindows.size());
    }

    /**
     * 估算内存使用量（字节）
     */
    private long estimateMemoryUsage() {
        long total = 0;
        for (CallWindow window : apiCallWindows.values()) {
            // Counts 8 bytes per stored timestamp and nothing for list nodes or map entries, so
            // the figure is a rough lower estimate.
            total += window.size() * 8; // 每个Long占8字节
        }
        return total;
    }

    /**
     * 获取单例实例
     */
    public static ApiCallCounter getInstance() {
        // The first check avoids taking the class lock once the instance exists; the second stops
        // two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (ApiCallCounter.class) {
                if (instance == null) {
                    instance = new ApiCallCounter();
                }
            }
        }
        return instance;
    }

    /**
     * 检查API调用是否超过频率限制
     * 使用读锁进行并发安全检查
     *
     * @param apiKey API标识
     * @param config 频率配置
     * @return 检查结果
     */
    public FrequencyCheckResult checkFrequency(String apiKey, FrequencyConfig config) {
        // A blank key or a null config is reported as not exceeded, with zero for both counts.
        if (TextUtils.isEmpty(apiKey) || config == null) {
            return new FrequencyCheckResult(false, 0, 0);
        }

        long currentTime = System.currentTimeMillis();
        long timeWindowMillis = config.getTimeWindowMillis();
        int maxCalls = config.getMaxCalls();

        lock.readLock().lock();
        try {
            CallWindow window = apiCallWindows.get(apiKey);
            if (window == null) {
                // An unknown key has no calls yet, and passing maxCalls makes getRemainingCalls
                // equal the full limit.
                return new FrequencyCheckResult(false, 0, maxCalls);
            }

            // This prunes the window while only the read lock is held; the window's own
            // synchronization serializes concurrent pruning.
            int currentCalls = window.getValidCallsCount(currentTime, timeWindowMillis);
            // With maxCalls 8: 7 calls in the window gives false with 1 remaining, and 8 calls
            // gives true with 0 remaining. With maxCalls 0, any tracked key is always exceeded.
            boolean exceeded = currentCalls >= maxCalls;

            if (config.isLogEnabled()) {
                AppLogger.info(TAG, String.format("Frequency check for API: %s, calls: %d/%d in %ds, exceeded: %s",
                        apiKey, currentCalls, maxCalls, config.getTimeWindowSeconds(), exceeded));
            }

            return new FrequencyCheckResult(exceeded, currentCalls, maxCalls);

        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 清除所有数据
     */
    public void clearAll() {
        lock.writeLock().lock();
        try {
            apiCallWindows.clear();
            AppLogger.info(TAG, "Cleared all API call records");
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 清除指定API的调用记录
     *
     * @param apiKey API标识
     */
    public void clearApi(String apiKey) {
        if (TextUtils.isEmpty(apiKey)) {
            return;
        }

        lock.writeLock().lock();
        try {
            apiCallWindows.remove(apiKey);
            AppLogger.info(TAG, "Cleared records for API: " + apiKey);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 获取所有API的统计信息
     */
    public String getOverallStatistics() {
        lock.readLock().lock();
        try {
            return String.format(
                "API Call Counter - Tracking %d APIs, Total memory usage: ~%d KB",
                apiCallWindows.size(),
                estimateMemoryUsage() / 1024
            );
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 获取指定API的调用统计信息
     *
     * @param apiKey API标识
     * @return 统计信息
     */
    public ApiCallStatistics getStatistics(String apiKey, long timeWindowMillis) {
        if (TextUtils.isEmpty(apiKey)) {
            // The returned statistics carry the key as given, which may be null.
            return new ApiCallStatistics(apiKey, 0, 0, 0L);
        }

        long currentTime = System.currentTimeMillis();

        lock.readLock().lock();
        try {
            CallWindow window = apiCallWindows.get(apiKey);
            if (window == null) {
                return new ApiCallStatistics(apiKey, 0, 0, 0L);
            }

            // This is read before pruning, so it includes entries the next line removes. For
            // example, with 10 stored and 3 older than the window, total is 10 and recent is 7.
            int totalCalls = window.size();
            int recentCalls = window.getValidCallsCount(currentTime, timeWindowMillis);
            long lastCallTime = window.getLastCallTime();

            return new ApiCallStatistics(apiKey, totalCalls, recentCalls, lastCallTime);

        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 记录一次API调用
     * 使用写锁确保数据一致性
     *
     * @param apiKey API标识
     * @return 当前窗口内的调用次数
     */
    public int recordCall(String apiKey) {
        if (TextUtils.isEmpty(apiKey)) {
            return 0;
        }

        // The time is taken before the lock is acquired, so under contention it records when the
        // call arrived, not when the lock was granted.
        long currentTime = System.currentTimeMillis();

        lock.writeLock().lock();
        try {
            // 检查是否需要清理数据（防止内存无限增长）
            if (apiCallWindows.size() > MAX_API_COUNT) {
                cleanupOldData();
            }

            CallWindow window = apiCallWindows.computeIfAbsent(apiKey, ApiCallCounter::newCallWindow);
            window.addCall(currentTime);
            
            // No config is passed in, so this size is every stored timestamp for the key (up to
            // 1000) and is not limited to any time window.
            int size = window.size();
            AppLogger.debug(TAG, String.format("Recorded call for API: %s, current count: %d", apiKey, size));

            return size;

        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 调用统计信息类
     */
    public static class ApiCallStatistics {
        private final String apiKey;
        private final int totalCalls;
        private final int recentCalls;
        private final long lastCallTime;

        public ApiCallStatistics(String apiKey, int totalCalls, int recentCalls, long lastCallTime) {
            this.apiKey = apiKey;
            this.totalCalls = totalCalls;
            this.recentCalls = recentCalls;
            this.lastCallTime = lastCallTime;
        }

        public String getApiKey() {
            return apiKey;
        }

        public long getLastCallTime() {
            return lastCallTime;
        }

        public int getRecentCalls() {
            return recentCalls;
        }

        public int getTotalCalls() {
            return totalCalls;
        }

        @Override
        public String toString() {
            return String.format("ApiCallStatistics{api='%s', total=%d, recent=%d, lastCall=%d}",
                    apiKey, totalCalls, recentCalls, lastCallTime);
        }
    }

    /**
     * 频率检查结果类
     */
    public static class FrequencyCheckResult {
        private final boolean exceeded;
        private final int currentCalls;
        private final int maxCalls;

        public FrequencyCheckResult(boolean exceeded, int currentCalls, int maxCalls) {
            this.exceeded = exceeded;
            this.currentCalls = currentCalls;
            this.maxCalls = maxCalls;
        }

        public int getCurrentCalls() {
            return currentCalls;
        }

        public int getMaxCalls() {
            return maxCalls;
        }

        public int getRemainingCalls() {
            return Math.max(0, maxCalls - currentCalls);
        }

        public boolean isExceeded() {
            return exceeded;
        }

        @Override
        public String toString() {
            return String.format("FrequencyCheckResult{exceeded=%s, calls=%d/%d, remaining=%d}",
                    exceeded, currentCalls, maxCalls, getRemainingCalls());
        }
    }
}
