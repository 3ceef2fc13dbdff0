/*
 * Gathers frequency-check events, keeps three running counters, writes each event to the log and
 * stores it in a bounded in-memory history. Methods that track a counter update it before any
 * level check, so the statistics do not depend on the log level. Every record method then passes
 * its text to logAndRecord, which filters by level, writes through Logger3, appends a LogRecord
 * and trims the oldest entries beyond MAX_LOG_RECORDS. One instance is shared through
 * getInstance(), and the counters and queue are concurrent types, so several request threads can
 * report at once. Reports, recent-record dumps and resetStatistics read or clear that same state.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor.frequency;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.StringBuilderHelper;
import unnamed.Logger3;
import unnamed.LogHelper;

/**
 * API调用频率日志记录器
 *<p>
 * 负责记录和输出API频率检测的相关信息 支持不同级别的日志输出：详细、统计、错误
 * </p>
 */
public class FrequencyLogger {

    private static final String TAG = "FrequencyLogger";

    /** 最大日志记录数 */
    private static final int MAX_LOG_RECORDS = 1000;

    /** 单例实例 */
    private static volatile FrequencyLogger instance;

    /** 总请求次数 */
    private final AtomicLong totalRequests = new AtomicLong(0);

    /** 被阻止的请求次数 */
    private final AtomicLong blockedRequests = new AtomicLong(0);

    /** 白名单命中次数 */
    private final AtomicLong whitelistedRequests = new AtomicLong(0);

    /** 日志记录队列 */
    private final ConcurrentLinkedQueue<LogRecord> logRecords = new ConcurrentLinkedQueue<>();

    /** 当前日志级别 */
    private volatile LogLevel currentLogLevel = LogLevel.DEBUG;

    /** 是否启用详细日志 */
    private volatile boolean detailedLoggingEnabled = true;

    /** 日志级别枚举 */
    public enum LogLevel {
        /**
         * Priorities rise from VERBOSE 0 to ERROR 4; with the default DEBUG level, VERBOSE is
         * dropped and DEBUG through ERROR pass.
         */
        VERBOSE(0, "VERBOSE"), DEBUG(1, "DEBUG"), INFO(2, "INFO"), WARN(3, "WARN"), ERROR(4, "ERROR");

        private final int priority;
        private final String name;

        LogLevel(int priority, String name) {
            this.priority = priority;
            this.name = name;
        }

        public int getPriority() {
            return priority;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 日志记录类
     */
    public static class LogRecord {
        private final long timestamp;
        private final LogLevel level;
        private final String apiKey;
        private final String message;
        private final String details;

        public LogRecord(LogLevel level, String apiKey, String message, String details) {
            // The timestamp is taken when the record is built, which in logAndRecord is after the
            // line has already been written to the log.
            this.timestamp = System.currentTimeMillis();
            this.level = level;
            this.apiKey = apiKey;
            this.message = message;
            this.details = details;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public LogLevel getLevel() {
            return level;
        }

        public String getApiKey() {
            return apiKey;
        }

        public String getMessage() {
            return message;
        }

        public String getDetails() {
            return details;
        }

        @Override
        public String toString() {
            // A fresh SimpleDateFormat on each call avoids sharing one instance, because that
            // class is not safe for concurrent use.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
            String timeStr = sdf.format(new Date(timestamp));
            StringBuilder builder = LogHelper.startBuilder("[", timeStr, "] [", level.getName(), "] [");
            // A null apiKey prints as N/A here, whereas logAndRecord's log line prints SYSTEM for
            // the same case; null details add nothing to the string.
            StringBuilderHelper.appendFour(builder, apiKey != null ? apiKey : "N/A", "] ", message, " ");
            return builder.append(details != null ? "- " + details : "").toString();
        }
    }

    /**
     * 私有构造函数（单例模式）
     */
    private FrequencyLogger() {
        Logger3.debug(TAG, "FrequencyLogger initialized");
    }

    /**
     * 获取单例实例
     *
     * @return FrequencyLogger实例
     */
    public static FrequencyLogger getInstance() {
        // Double-checked locking: the outer check keeps later calls free of the lock, the inner
        // check stops two racing threads from each creating an instance, and the volatile field
        // makes the fully built object visible to other threads.
        if (instance == null) {
            synchronized (FrequencyLogger.class) {
                if (instance == null) {
                    instance = new FrequencyLogger();
                }
            }
        }
        return instance;
    }

    /**
     * 记录请求开始
     *
     * @param apiKey API键
     * @param url 请求URL
     */
    public void logRequestStart(String apiKey, String url) {
        // The call is counted before the level check, so it adds to the total even though, at the
        // default DEBUG level, its VERBOSE record is skipped.
        totalRequests.incrementAndGet();

        if (shouldLog(LogLevel.VERBOSE)) {
            String message = "API请求开始";
            String details = StringBuilderHelper.concatTwo("URL: ", url);
            logAndRecord(LogLevel.VERBOSE, apiKey, message, details);
        }
    }

    /**
     * 记录频率检查结果
     *
     * @param apiKey API键
     * @param result 频率检查结果
     * @param config 频率配置
     */
    public void logFrequencyCheck(String apiKey, ApiCallCounter.FrequencyCheckResult result, FrequencyConfig config) {
        // An exceeded result is always counted as blocked and goes out at WARN, so only an ERROR
        // log level hides it. A passing result is recorded only when DEBUG is enabled.
        if (result.isExceeded()) {
            blockedRequests.incrementAndGet();

            String message = "API调用频率超限";
            // For example, 6 of 5 calls in a 60 s window gives "调用次数: 6/5, 时间窗口: 60s"; config is
            // read only in this branch, to get the window length.
            String details = String.format("调用次数: %d/%d, 时间窗口: %ds", result.getCurrentCalls(),
                    result.getMaxCalls(), config.getTimeWindowSeconds());

            logAndRecord(LogLevel.WARN, apiKey, message, details);
        } else {
            // 正常请求记录
            if (shouldLog(LogLevel.DEBUG)) {
                String message = "频率检查通过";
                String details = String.format("调用次数: %d/%d, 剩余: %d", result.getCurrentCalls(),
                        result.getMaxCalls(), result.getRemainingCalls());

                logAndRecord(LogLevel.DEBUG, apiKey, message, details);
            }
        }
    }

    /**
     * 记录白名单命中
     *
     * @param apiKey API键
     * @param url 请求URL
     */
    public void logWhitelistHit(String apiKey, String url) {
        whitelistedRequests.incrementAndGet();

        if (shouldLog(LogLevel.DEBUG)) {
            String message = "命中白名单，跳过频率检测";
            String details = StringBuilderHelper.concatTwo("URL: ", url);

            logAndRecord(LogLevel.DEBUG, apiKey, message, details);
        }
    }

    /**
     * 记录配置变更
     *
     * @param configName 配置名称
     * @param oldValue 旧值
     * @param newValue 新值
     */
    public void logConfigChange(String configName, String oldValue, String newValue) {
        String message = "配置变更";
        String details = configName + ": " + oldValue + " -> " + newValue;

        // A null apiKey marks the record as system-wide; it is printed as SYSTEM in the log line.
        logAndRecord(LogLevel.INFO, null, message, details);
    }

    /**
     * 记录异常信息
     *
     * @param apiKey API键
     * @param exception 异常信息
     */
    public void logException(String apiKey, Throwable exception) {
        String message = "频率检测异常";
        // getMessage() can be null; logAndRecord then adds no detail suffix, and the record stores
        // null details.
        String details = exception.getMessage();

        logAndRecord(LogLevel.ERROR, apiKey, message, details);
    }

    /**
     * 记录统计信息
     */
    public void logStatistics() {
        if (!shouldLog(LogLevel.INFO))
            return;

        String message = "频率检测统计";
        // For example, 200 total and 5 blocked gives 2.50%, because getBlockRate() returns 0.025
        // and the value is scaled by 100.
        String details = String.format("总请求: %d, 被阻止: %d, 白名单: %d, 阻止率: %.2f%%", totalRequests.get(),
                blockedRequests.get(), whitelistedRequests.get(), getBlockRate() * 100);

        logAndRecord(LogLevel.INFO, null, message, details);
    }

    /**
     * 记录和输出日志
     *
     * @param level 日志级别
     * @param apiKey API键
     * @param message 日志消息
     * @param details 详细信息
     */
    private void logAndRecord(LogLevel level, String apiKey, String message, String details) {
        // Every record method ends up here, so this check finally decides whether anything is
        // written or stored.
        if (!shouldLog(level)) {
            return;
        }

        // 输出到日志
        String logMessage = StringBuilderHelper.concatFour("[", apiKey != null ? apiKey : "SYSTEM", "] ", message);
        // This flag trims only the written line; the LogRecord stored below keeps the details
        // either way.
        if (detailedLoggingEnabled && !TextUtils.isEmpty(details)) {
            logMessage = StringBuilderHelper.concatThree(logMessage, " - ", details);
        }

        // There is a case for each of the five LogLevel constants, so each level maps to the
        // matching Logger3 method.
        switch (level) {
            case VERBOSE:
                Logger3.verbose(TAG, logMessage);
                break;
            case DEBUG:
                Logger3.debug(TAG, logMessage);
                break;
            case INFO:
                Logger3.info(TAG, logMessage);
                break;
            case WARN:
                Logger3.warn(TAG, logMessage);
                break;
            case ERROR:
                Logger3.error(TAG, logMessage);
                break;
        }

        // 记录到队列
        LogRecord record = new LogRecord(level, apiKey, message, details);
        // offer() does not block on this unbounded queue; the size cap is enforced only by the
        // trimming loop that follows.
        logRecords.offer(record);

        // 控制日志队列大小
        while (logRecords.size() > MAX_LOG_RECORDS) {
            // Polling removes from the head, i.e. the oldest records, until at most
            // MAX_LOG_RECORDS remain; with several threads offering at once, the queue can briefly
            // hold more before one of them trims it.
            logRecords.poll();
        }
    }

    /**
     * 判断是否应该记录指定级别的日志
     *
     * @param level 日志级别
     * @return 是否记录
     */
    private boolean shouldLog(LogLevel level) {
        // For example, with WARN (3) as the current level, ERROR (4) passes and INFO (2) is
        // filtered out.
        return level.getPriority() >= currentLogLevel.getPriority();
    }

    /**
     * 获取总请求数
     *
     * @return 总请求数
     */
    public long getTotalRequests() {
        return totalRequests.get();
    }

    /**
     * 获取被阻止的请求数
     *
     * @return 被阻止的请求数
     */
    public long getBlockedRequests() {
        return blockedRequests.get();
    }

    /**
     * 获取白名单命中数
     *
     * @return 白名单命中数
     */
    public long getWhitelistedRequests() {
        return whitelistedRequests.get();
    }

    /**
     * 获取阻止率
     *
     * @return 阻止率（0-1之间）
     */
    public double getBlockRate() {
        long total = totalRequests.get();
        // A zero total returns 0 instead of evaluating 0.0/0, which would give NaN; for example, 5
        // blocked out of 200 gives 0.025.
        return total == 0 ? 0 : (double) blockedRequests.get() / total;
    }

    /**
     * 获取白名单命中率
     *
     * @return 白名单命中率（0-1之间）
     */
    public double getWhitelistRate() {
        long total = totalRequests.get();
        return total == 0 ? 0 : (double) whitelistedRequests.get() / total;
    }

    /**
     * 设置日志级别
     *
     * @param level 日志级别
     * @return 当前实例
     */
    public FrequencyLogger setLogLevel(LogLevel level) {
        LogLevel oldLevel = this.currentLogLevel;
        // The new level is stored before the change is logged at INFO, so the change record obeys
        // it: switching to WARN or ERROR leaves no record of the switch, while switching to DEBUG
        // does.
        this.currentLogLevel = level;
        logConfigChange("LogLevel", oldLevel.getName(), level.getName());
        return this;
    }

    /**
     * 设置是否启用详细日志
     *
     * @param enabled 是否启用
     * @return 当前实例
     */
    public FrequencyLogger setDetailedLoggingEnabled(boolean enabled) {
        boolean oldEnabled = this.detailedLoggingEnabled;
        this.detailedLoggingEnabled = enabled;
        // The change is logged at INFO, so it appears only when the current level is INFO or
        // lower.
        logConfigChange("DetailedLogging", String.valueOf(oldEnabled), String.valueOf(enabled));
        return this;
    }

    /**
     * 获取详细的统计报告
     *
     * @return 统计报告字符串
     */
    public String getDetailedReport() {
        StringBuilder report = new StringBuilder();
        report.append("=== API频率检测统计报告 ===\n");
        report.append(String.format("总请求数: %d\n", getTotalRequests()));
        report.append(String.format("被阻止请求数: %d\n", getBlockedRequests()));
        report.append(String.format("白名单命中数: %d\n", getWhitelistedRequests()));
        report.append(String.format("阻止率: %.2f%%\n", getBlockRate() * 100));
        report.append(String.format("白名单命中率: %.2f%%\n", getWhitelistRate() * 100));
        report.append("当前日志级别: " + currentLogLevel.getName() + "\n");
        report.append("详细日志: " + (detailedLoggingEnabled ? "启用" : "禁用") + "\n");
        report.append(String.format("日志记录数: %d/%d\n", logRecords.size(), MAX_LOG_RECORDS));
        report.append("========================");

        return report.toString();
    }

    /**
     * 打印最近的日志记录
     *
     * @param count 记录数量
     * @return 最近日志记录的文本，每条一行
     */
    public String printRecentLogs(int count) {
        Logger3.info(TAG, "=== 最近的 " + Math.min(count, logRecords.size()) + " 条日志记录 ===");

        StringBuilder result = new StringBuilder();
        // Copying the queue into an array keeps indexing stable while other threads append; the
        // records are ordered oldest first.
        LogRecord[] records = logRecords.toArray(new LogRecord[0]);

        // Takes count entries from the end: with 8 records and count 5, indices 3 to 7 are
        // printed; a count larger than the length starts at 0, and a count of zero or less prints
        // nothing.
        int startIndex = Math.max(0, records.length - count);
        for (int i = startIndex; i < records.length; i++) {
            Logger3.info(TAG, records[i].toString());
            result.append(records[i].toString() + "\n");
        }

        Logger3.info(TAG, "=== 最近日志记录结束 ===");
        return result.toString();
    }

    /**
     * 重置统计信息
     */
    public void resetStatistics() {
        // Counters and history are cleared, but the log level and the detailed-logging flag are
        // kept.
        totalRequests.set(0);
        blockedRequests.set(0);
        whitelistedRequests.set(0);
        logRecords.clear();

        Logger3.info(TAG, "Statistics reset");
    }
}
