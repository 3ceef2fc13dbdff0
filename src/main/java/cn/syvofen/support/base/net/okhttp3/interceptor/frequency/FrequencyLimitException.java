/*
 * Carries the details of a refused call: the key, the calls counted, the limit, the window and a
 * suggested wait, all fixed at construction and exposed through getters. Both constructors build
 * the same message from the first four values and differ only in passing a cause, while
 * getDetailedMessage gives a multi-line form that adds the wait in whole seconds.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor.frequency;

/**
 * API调用频率限制异常
 * <p>
 * 当API调用频率超过限制时抛出，包含详细的频率限制信息
 * </p>
 */
public class FrequencyLimitException extends RuntimeException {

    /** API键 */
    private final String apiKey;

    /** 当前时间窗口内的调用次数 */
    private final int currentCalls;

    /** 最大允许调用次数 */
    private final int maxCalls;

    /** 时间窗口（秒） */
    private final int timeWindowSeconds;

    /** 建议的重试时间（毫秒） */
    private final long retryAfterMillis;

    public FrequencyLimitException(String apiKey, int currentCalls, int maxCalls, int timeWindowSeconds,
            long retryAfterMillis) {
        // buildMessage has to be static because it runs inside the super call, before any field is
        // assigned; for example ("/a", 6, 5, 60) gives "API调用频率超限: /a - 当前调用次数: 6/5 (时间窗口: 60秒)".
        super(buildMessage(apiKey, currentCalls, maxCalls, timeWindowSeconds));
        this.apiKey = apiKey;
        this.currentCalls = currentCalls;
        this.maxCalls = maxCalls;
        this.timeWindowSeconds = timeWindowSeconds;
        this.retryAfterMillis = retryAfterMillis;
    }

    public FrequencyLimitException(String apiKey, int currentCalls, int maxCalls, int timeWindowSeconds,
            long retryAfterMillis, Throwable cause) {
        super(buildMessage(apiKey, currentCalls, maxCalls, timeWindowSeconds), cause);
        this.apiKey = apiKey;
        this.currentCalls = currentCalls;
        this.maxCalls = maxCalls;
        this.timeWindowSeconds = timeWindowSeconds;
        this.retryAfterMillis = retryAfterMillis;
    }

    /**
     * 构建异常消息
     * 
     * @param apiKey 键
     * @param currentCalls 当前次数
     * @param maxCalls 最大次数
     * @param timeWindowSeconds 时间窗口
     * @return 异常消息
     */
    private static String buildMessage(String apiKey, int currentCalls, int maxCalls, int timeWindowSeconds) {
        return String.format("API调用频率超限: %s - 当前调用次数: %d/%d (时间窗口: %d秒)", apiKey, currentCalls, maxCalls,
                timeWindowSeconds);
    }

    /**
     * 获取API键
     * 
     * @return API键
     */
    public String getApiKey() {
        return apiKey;
    }

    /**
     * 获取当前调用次数
     * 
     * @return 当前调用次数
     */
    public int getCurrentCalls() {
        return currentCalls;
    }

    /**
     * 获取最大调用次数
     * 
     * @return 最大调用次数
     */
    public int getMaxCalls() {
        return maxCalls;
    }

    /**
     * 获取时间窗口（秒）
     * 
     * @return 时间窗口秒数
     */
    public int getTimeWindowSeconds() {
        return timeWindowSeconds;
    }

    /**
     * 获取建议的重试时间（毫秒）
     * 
     * @return 建议重试的毫秒时间
     */
    public long getRetryAfterMillis() {
        return retryAfterMillis;
    }

    /**
     * 获取建议的重试时间（秒）
     * 
     * @return 建议重试的秒时间
     */
    public long getRetryAfterSeconds() {
        // Integer division truncates: 1999 ms gives 1, and anything under 1000 ms gives 0.
        return retryAfterMillis / 1000;
    }

    /**
     * 获取详细的异常信息
     * 
     * @return 详细错误信息
     */
    public String getDetailedMessage() {
        // The retry line uses getRetryAfterSeconds(), so the same whole-second truncation applies
        // here.
        return String.format(
                "API频率限制详情:\n" + "- API: %s\n" + "- 当前调用次数: %d\n" + "- 最大允许次数: %d\n" + "- 时间窗口: %d秒\n" + "- 建议重试时间: %d秒后",
                apiKey, currentCalls, maxCalls, timeWindowSeconds, getRetryAfterSeconds());
    }
}
