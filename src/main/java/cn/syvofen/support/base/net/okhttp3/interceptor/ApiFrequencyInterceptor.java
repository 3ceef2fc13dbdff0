/*
 * Detects APIs that are called too often in an OkHttp chain. Each request is reduced to a string
 * key and counted by an ApiCallCounter. The count is checked against a per-key or global
 * FrequencyConfig, and the request is then either passed on or, when over the limit, turned into
 * an exception. Whitelisted URLs skip counting, and each step is reported to a FrequencyLogger.
 * Unless custom components are passed in, the counter, whitelist and logger are the getInstance()
 * objects, so interceptors built with the shorter constructors share them.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor;

import android.text.TextUtils;

import cn.syvofen.support.base.net.InternalGlobal;
import cn.syvofen.support.base.net.func.IDevModeProcessor;
import cn.syvofen.support.base.net.okhttp3.interceptor.frequency.ApiCallCounter;
import cn.syvofen.support.base.net.okhttp3.interceptor.frequency.FrequencyConfig;
import cn.syvofen.support.base.net.okhttp3.interceptor.frequency.FrequencyLimitException;
import cn.syvofen.support.base.net.okhttp3.interceptor.frequency.FrequencyLogger;
import cn.syvofen.support.base.net.okhttp3.interceptor.frequency.WhitelistManager;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor.Chain;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import unnamed.Logger3;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * <p>
 * 专门用于API频率检测的拦截器
 * </p>
 */

public class ApiFrequencyInterceptor implements Interceptor {



    private static final String TAG = "ApiFrequencyInterceptor";
    
    // ==================== 核心组件 ====================
    
    private final FrequencyConfig globalConfig;
    /**
     * Per-key overrides, looked up by exact match with the key the current strategy produces. A
     * concurrent map lets setApiConfig and removeApiConfig run while requests are intercepted on
     * other threads.
     */
    private final ConcurrentHashMap<String, FrequencyConfig> apiConfigs;
    private final ApiCallCounter callCounter;
    private final WhitelistManager whitelistManager;
    private final FrequencyLogger logger;
    
    // ==================== 配置选项 ====================
    
    /**
     * API Key生成策略
     */
    public enum ApiKeyStrategy {
        /** 使用完整URL */
        FULL_URL,
        /** 只使用路径部分 */
        PATH_ONLY,
        /** 使用域名+路径 */
        DOMAIN_PATH,
        /** 使用路径+查询参数 */
        PATH_QUERY
    }
    
    /**
     * This is the initial strategy, but setApiKeyStrategy(null) falls back to PATH_ONLY, not to
     * this value.
     */
    private ApiKeyStrategy apiKeyStrategy = ApiKeyStrategy.PATH_QUERY;
    
    // ==================== 构造函数 ====================
    
    /**
     * 使用默认配置创建拦截器
     */
    public ApiFrequencyInterceptor() {
        this(new FrequencyConfig());
    }
    
    /**
     * 使用指定全局配置创建拦截器
     */
    public ApiFrequencyInterceptor(FrequencyConfig globalConfig) {
        this(globalConfig, ApiCallCounter.getInstance(), WhitelistManager.getInstance(), FrequencyLogger.getInstance());
    }
    
    /**
     * 使用自定义组件创建拦截器
     */
    public ApiFrequencyInterceptor(FrequencyConfig globalConfig, 
                                   ApiCallCounter callCounter, 
                                   WhitelistManager whitelistManager, 
                                   FrequencyLogger logger) {
        // Each null argument is replaced by a new default config or the getInstance() object, so
        // none of the final fields is null after construction.
        this.globalConfig = globalConfig != null ? globalConfig : new FrequencyConfig();
        this.apiConfigs = new ConcurrentHashMap<>();
        this.callCounter = callCounter != null ? callCounter : ApiCallCounter.getInstance();
        this.whitelistManager = whitelistManager != null ? whitelistManager : WhitelistManager.getInstance();
        this.logger = logger != null ? logger : FrequencyLogger.getInstance();
    }
    
    // ==================== 拦截器核心逻辑 ====================
    
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        
        // 如果拦截器被禁用，直接放行
        if (!globalConfig.isEnabled()) {
            // Only the global switch is read here, so with it off nothing is logged or counted,
            // even for keys whose own config is enabled.
            return chain.proceed(request);
        }
        
        try {
            // 生成API标识符
            String apiKey = generateApiKey(request);
            String url = request.url().toString();

            // 记录请求开始
            logger.logRequestStart(apiKey, url);

            
            // 检查白名单
            if (whitelistManager.isWhitelisted(url)) {
                // Whitelisted requests return before recordCall, so they never add to any count.
                logger.logWhitelistHit(apiKey, url);
                return chain.proceed(request);
            }
            
            // 记录API调用
            callCounter.recordCall(apiKey);
            
            // 获取API配置
            FrequencyConfig apiConfig = getConfigForApi(apiKey);
            
            // 检查频率限制
            ApiCallCounter.FrequencyCheckResult checkResult = 
                callCounter.checkFrequency(apiKey, apiConfig);

            // 记录检查结果
            logger.logFrequencyCheck(apiKey, checkResult, apiConfig);

            
            // 如果未超过限制，正常处理请求
            if (!checkResult.isExceeded()) {
                // The call was recorded before the check ran. The check used the per-key config
                // when one matches the key, otherwise the global one; under the limit the request
                // goes on unchanged.
                return chain.proceed(request);
            }

            // On the over-limit path, handleFrequencyExceeded either throws
            // FrequencyLimitException, which is caught below, or proceeds.
            Logger3.d(TAG,"isExceeded:"+request);

            // 处理频率超限
            return handleFrequencyExceeded(request, apiKey, checkResult, apiConfig, chain);
            
        } catch (FrequencyLimitException e) {
            // 频率限制异常
            logger.logException(generateApiKey(request), e);
            
            // The key and config are rebuilt from the request because the try-block values are out
            // of scope. With throwException set, the limit reaches the caller as an IOException
            // wrapping the original; otherwise the request still goes through.
            if (getConfigForApi(generateApiKey(request)).isThrowException()) {
                throw new IOException("API频率限制", e);
            } else {
                return chain.proceed(request);
            }
            
        } catch (IOException e) {
            // 网络异常直接抛出，不重复发送请求
            throw e;
        } catch (Exception e) {
            // 其他异常，记录但不影响正常请求
            logger.logException(generateApiKey(request), e);
            // Errors in key, whitelist, counter or logger code are logged and the request
            // proceeds. IOExceptions are rethrown above so that a request already sent is not
            // proceeded a second time here.
            Logger3.error(TAG, "Unexpected error in frequency interceptor", e);
            return chain.proceed(request);
        }
    }
    
    // ==================== 辅助方法 ====================
    
    /**
     * 生成API标识符
     */
    private String generateApiKey(Request request) {
        try {
            // Worked case for host h, path /a/b and query x=1: FULL_URL gives the whole URL
            // string, PATH_ONLY gives "/a/b", DOMAIN_PATH gives "h/a/b", and PATH_QUERY gives
            // "/a/bx=1", because the query is appended with nothing between.
            switch (apiKeyStrategy) {
                case FULL_URL:
                    return request.url().toString();
                
                case PATH_ONLY:
                    return request.url().encodedPath();
                
                case DOMAIN_PATH:
                    return request.url().host() + request.url().encodedPath();
                
                case PATH_QUERY:
                    HttpUrl url = request.url();
                    String query = url.encodedQuery();
                    // Both a null query and an empty one give the bare path, so /a/b and /a/b?
                    // share a key.
                    if (TextUtils.isEmpty(query)) {
                        return url.encodedPath(); // 不带？号的路径
                    } else {
                        return url.encodedPath() + url.encodedQuery(); // 带？号的路径
                    }

                default:
                    return request.url().encodedPath();
            }
        } catch (Exception e) {
            // If key building throws, the full URL string is used as the key.
            Logger3.error(TAG, "Error generating API key, using fallback", e);
            return request.url().toString();
        }
    }
    
    /**
     * 获取API的配置，如果没有自定义配置则返回全局配置
     */
    private FrequencyConfig getConfigForApi(String apiKey) {
        // There is no prefix or pattern matching: a config stored under "/a" does not apply to the
        // key "/a/b".
        FrequencyConfig apiConfig = apiConfigs.get(apiKey);
        return apiConfig != null ? apiConfig : globalConfig;
    }
    
    /**
     * 处理频率超限的情况
     */
    private Response handleFrequencyExceeded(Request request, String apiKey, 
                                           ApiCallCounter.FrequencyCheckResult checkResult,
                                           FrequencyConfig config, Chain chain) throws IOException {
        
        // 计算重试时间
        long retryAfterMs = calculateRetryAfter(config);
        
        // 创建频率限制异常
        FrequencyLimitException exception = new FrequencyLimitException(
            apiKey,
            checkResult.getCurrentCalls(),
            checkResult.getMaxCalls(),
            config.getTimeWindowSeconds(),
            retryAfterMs
        );

        //Toast弹窗提示
        if (config.isShowToast()) {
            // The toast goes through the dev-mode processor from the global function config and is
            // skipped when none is registered. Its text is a fixed string around the key, not
            // built from the config's window or limit.
            IDevModeProcessor processor = InternalGlobal.getFuncConfig().getDevModeProcessor();
            if (processor != null) {
                processor.showToast("监测到"+apiKey+"频繁调用(1min8次)关注");
            }
        }

        
        // 根据配置决定响应策略
        if (config.isThrowException()) {
            // The exception carries the current count, the limit, the window and the retry delay.
            // intercept catches it and checks the same config again to choose between rethrowing
            // it as an IOException and proceeding.
            throw exception;
        } else {
            // 不抛异常时正常放行请求
            return chain.proceed(request);
        }
    }
    
    /**
     * 计算重试等待时间
     */
    private long calculateRetryAfter(FrequencyConfig config) {
        // The delay is the whole time window in milliseconds, whatever the timing of the counted
        // calls; a 60-second window always gives 60000.
        return config.getTimeWindowMillis();
    }
    
    /**
     * 创建429错误响应
     */
    private Response createErrorResponse(Request request, FrequencyLimitException exception) {
        // Builds a 429 response locally, without contacting the server. It has a JSON body with
        // the exception message and the retry seconds, plus matching Retry-After and Content-Type
        // headers.
        String responseBody = String.format(
            "{\"error\":\"频率限制\",\"message\":\"%s\",\"retryAfter\":%d}",
            exception.getMessage(),
            exception.getRetryAfterSeconds()
        );
        
        Headers.Builder headersBuilder = new Headers.Builder();
        String retryAfter = String.valueOf(exception.getRetryAfterSeconds());
        headersBuilder.set("Retry-After", retryAfter);
        headersBuilder.set("Content-Type", "application/json");

        MediaType mediaType = null;
        try {
            // MediaType.get throws IllegalArgumentException for a malformed type, and the null
            // fallback then creates the body with no content type.
            mediaType = MediaType.get("application/json");
        } catch (IllegalArgumentException e) {
            // 无法解析时不设置类型
        }
        ResponseBody body = ResponseBody.create(mediaType, responseBody);
        Headers headers = headersBuilder.build();
        
        // The handshake, the network, cache and prior responses, and the exchange are null, and
        // both timestamps are zero, since the response never went over the network.
        return new Response(request, Protocol.HTTP_1_1, "Too Many Requests", 429, null, headers, body,
            null, null, null, 0L, 0L, null);
    }
    
    // ==================== 配置方法 ====================
    
    /**
     * 设置API Key生成策略
     */
    public ApiFrequencyInterceptor setApiKeyStrategy(ApiKeyStrategy strategy) {
        this.apiKeyStrategy = strategy != null ? strategy : ApiKeyStrategy.PATH_ONLY;
        Logger3.info(TAG, "API key strategy set to: " + this.apiKeyStrategy);
        return this;
    }
    
    /**
     * 为特定API设置配置
     */
    public ApiFrequencyInterceptor setApiConfig(String apiKey, FrequencyConfig config) {
        // Empty keys or null configs are ignored. An existing override for the key is replaced,
        // though the old value passed to the logger is the literal "null".
        if (!TextUtils.isEmpty(apiKey) && config != null) {
            apiConfigs.put(apiKey, config);
            logger.logConfigChange("ApiConfig[" + apiKey + "]", "null", config.toString());
        }
        return this;
    }
    
    /**
     * 移除特定API的配置（将使用全局配置）
     */
    public ApiFrequencyInterceptor removeApiConfig(String apiKey) {
        if (!TextUtils.isEmpty(apiKey)) {
            FrequencyConfig oldConfig = apiConfigs.remove(apiKey);
            // The change is logged only when a config was actually removed.
            if (oldConfig != null) {
                logger.logConfigChange("ApiConfig[" + apiKey + "]", oldConfig.toString(), "null");
            }
        }
        return this;
    }
    
    /**
     * 清除所有API特定配置
     */
    public ApiFrequencyInterceptor clearApiConfigs() {
        apiConfigs.clear();
        logger.logConfigChange("ApiConfigs", "all", "cleared");
        return this;
    }
    
    // ==================== 信息获取方法 ====================
    
    /**
     * 获取拦截器统计信息
     */
    public String getStatistics() {
        // The report comes from the logger instance, so it covers every interceptor that shares
        // that logger.
        return logger.getDetailedReport();
    }
    
    /**
     * 打印配置信息
     */
    public void printConfiguration() {
        Logger3.debug(TAG, "=== API频率拦截器配置 ===");
        Logger3.debug(TAG, "全局配置: " + globalConfig);
        Logger3.debug(TAG, "API键策略: " + apiKeyStrategy);
        Logger3.debug(TAG, "自定义配置数量: " + apiConfigs.size());
        Logger3.debug(TAG, "白名单信息: " + whitelistManager.getWhitelistInfo());
        Logger3.debug(TAG, "计数器信息: " + callCounter.getOverallStatistics());
        Logger3.debug(TAG, "=========================");
    }

    /**
     * Ready-made configs. strict and testing throw when over the limit, while lenient and normal
     * only record the excess and proceed.
     */
    public static class QuickConfig {

        /**
         * 严格模式：60秒内最多50次调用
         */
        public static FrequencyConfig strict() {
            return new FrequencyConfig.Builder()
                .timeWindow(60)
                .maxCalls(50)
                .enabled(true)
                .logEnabled(true)
                    .throwException(true)
                .build();
        }
        
        /**
         * 宽松模式：60秒内最多200次调用
         */
        public static FrequencyConfig lenient() {
            return new FrequencyConfig.Builder()
                .timeWindow(60)
                .maxCalls(200)
                .enabled(true)
                .logEnabled(true)
                    .throwException(false)
                .build();
        }
        
        /**
         * 正常模式：60秒内最多100次调用
         */
        public static FrequencyConfig normal() {
            return new FrequencyConfig.Builder()
                .timeWindow(60)
                .maxCalls(100)
                .enabled(true)
                .logEnabled(true)
                    .throwException(false)
                .build();
        }
        
        /**
         * 测试模式：10秒内最多5次调用
         */
        public static FrequencyConfig testing() {
            return new FrequencyConfig.Builder()
                .timeWindow(10)
                .maxCalls(5)
                .enabled(true)
                .logEnabled(true)
                    .throwException(true)
                .build();
        }
    }
}
