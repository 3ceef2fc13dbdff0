/*
 * Holds one immutable rate-limit rule: a window length in seconds, a call cap, and flags for
 * enabling, logging, throwing and showing a toast. Values are fixed through one of three
 * constructors or the Builder, and every field is final, so one instance can be shared by several
 * keys. No range checks are made, so zero or negative values pass through unchanged.
 * getTimeWindowMillis converts the window into the millisecond unit that ApiCallCounter uses.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor.frequency;

import java.util.concurrent.TimeUnit;

/**
 * API频率控制配置类
 * 用于配置单个API的频率限制规则
 */
public class FrequencyConfig {
    
    /**
     * 默认时间窗口：300秒
     */
    public static final int DEFAULT_TIME_WINDOW_SECONDS = 300;
    
    /**
     * 默认最大调用次数：100次
     */
    public static final int DEFAULT_MAX_CALLS = 100;
    
    /**
     * 默认是否启用频率控制
     */
    public static final boolean DEFAULT_ENABLED = true;
    
    private final int timeWindowSeconds;    // 时间窗口（秒）
    private final int maxCalls;             // 最大调用次数
    private final boolean enabled;          // 是否启用频率控制
    private final boolean logEnabled;       // 是否启用日志记录
    private final boolean throwException;   // 是否抛出异常
    private final boolean showToast;        // 是否输出toast
    
    /**
     * 构造函数
     * @param timeWindowSeconds 时间窗口（秒）
     * @param maxCalls 最大调用次数
     * @param enabled 是否启用
     * @param logEnabled 是否启用日志
     * @param throwException 是否抛出异常
     * @param showToast 是否输出toast
     */
    public FrequencyConfig(int timeWindowSeconds,
                          int maxCalls,
                          boolean enabled,
                          boolean logEnabled,
                          boolean throwException,
                          boolean showToast) {
        this.timeWindowSeconds = timeWindowSeconds;
        this.maxCalls = maxCalls;
        this.enabled = enabled;
        this.logEnabled = logEnabled;
        this.throwException = throwException;
        this.showToast = showToast;

    }
    
    /**
     * 构造函数（简化版）
     * @param timeWindowSeconds 时间窗口（秒）
     * @param maxCalls 最大调用次数
     */
    public FrequencyConfig(int timeWindowSeconds, int maxCalls) {
        // Fills the remaining flags with the same values the Builder defaults to: enabled, logging
        // on, no exception, toast on.
        this(timeWindowSeconds, maxCalls, DEFAULT_ENABLED, true, false, true);
    }
    
    /**
     * 构造函数（默认配置）
     */
    public FrequencyConfig() {
        // Gives 300 seconds and 100 calls with the same flag defaults, which matches new
        // Builder().build().
        this(DEFAULT_TIME_WINDOW_SECONDS, DEFAULT_MAX_CALLS, DEFAULT_ENABLED, true, false, true);
    }
    
    public int getMaxCalls() {
        return maxCalls;
    }
    
    /**
     * 获取时间窗口（毫秒）
     */
    public long getTimeWindowMillis() {
        // Example: 300 seconds becomes 300,000 ms. A negative value yields a negative window,
        // which puts ApiCallCounter's cutoff in the future and makes every stored timestamp count
        // as expired.
        return TimeUnit.SECONDS.toMillis(timeWindowSeconds);
    }
    
    public int getTimeWindowSeconds() {
        return timeWindowSeconds;
    }

    public boolean isEnabled() {
        return enabled;
    }
    
    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isShowToast() {
        return showToast;
    }

    public boolean isThrowException() {
        return throwException;
    }
    
    /**
     * 配置构建器
     */
    public static class Builder {
        /**
         * These defaults mirror the no-arg constructor, so a setter left uncalled keeps the same
         * value that constructor would give.
         */
        private int timeWindowSeconds = DEFAULT_TIME_WINDOW_SECONDS;
        private int maxCalls = DEFAULT_MAX_CALLS;
        private boolean enabled = DEFAULT_ENABLED;
        private boolean logEnabled = true;
        private boolean throwException = false;
        private boolean showToast = true;

        /**
         * Takes seconds, not milliseconds.
         */
        public Builder timeWindow(int timeWindowSeconds) {
            this.timeWindowSeconds = timeWindowSeconds;
            return this;
        }
        public Builder maxCalls(int maxCalls) {
            this.maxCalls = maxCalls;
            return this;
        }

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
        
        public Builder logEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }
        
        public Builder throwException(boolean throwException) {
            this.throwException = throwException;
            return this;
        }
        
        public Builder showToast(boolean showToast) {
            this.showToast = showToast;
            return this;
        }
        
        /**
         * Each build makes a new config from the current field values. The builder can be reused,
         * and later setter calls do not alter configs already built.
         */
        public FrequencyConfig build() {
            return new FrequencyConfig(
                timeWindowSeconds,
                maxCalls,
                enabled,
                logEnabled,
                throwException,
                showToast
            );
        }
    }
    
    @Override
    public String toString() {
        return "FrequencyConfig{" +
                "timeWindowSeconds=" + timeWindowSeconds +
                ", maxCalls=" + maxCalls +
                ", enabled=" + enabled +
                ", logEnabled=" + logEnabled +
                ", throwException=" + throwException +
                ", showToast = "+showToast +
                '}';
    }
}
