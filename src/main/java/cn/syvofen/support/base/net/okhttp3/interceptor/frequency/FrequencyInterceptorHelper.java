/*
 * Provides ready-made setups for ApiFrequencyInterceptor: three factories (default, development,
 * strict), per-path rules for common endpoints, a common whitelist preset, and a method that logs
 * usage snippets. Most factories also call add or set methods on objects from
 * WhitelistManager.getInstance() and FrequencyLogger.getInstance(), so their effects reach beyond
 * the interceptor they return. Each repeated call issues those add calls again.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor.frequency;

import cn.syvofen.support.base.net.okhttp3.interceptor.ApiFrequencyInterceptor;

import unnamed.AppLogger;

/**
 * API频率拦截器使用示例和快速配置辅助类
 */
public class FrequencyInterceptorHelper {
    
    private static final String TAG = "FrequencyInterceptorHelper";
    
    /**
     * 为常用API设置单独的频率配置
     */
    public static void configureCommonApis(ApiFrequencyInterceptor interceptor) {
        // A null interceptor makes this a no-op.
        if (interceptor == null) {
            return;
        }
        
        // 登录和注册：300秒内最多5次，超出时抛出异常
        FrequencyConfig authConfig = new FrequencyConfig.Builder()
                .timeWindow(300)
                .maxCalls(5)
                .throwException(true)
                .build();
        // One config object is registered for both paths. Its fields are final, so neither path's
        // rule can change the other's. Fields not set here keep the Builder defaults: enabled,
        // logging on, toast on.
        interceptor.setApiConfig("/api/login", authConfig);
        interceptor.setApiConfig("/api/register", authConfig);
        
        // 搜索：60秒内最多50次
        interceptor.setApiConfig("/api/search", new FrequencyConfig.Builder()
                .timeWindow(60)
                .maxCalls(50)
                .throwException(false)
                .build());
        
        // 上传：60秒内最多20次
        interceptor.setApiConfig("/api/upload", new FrequencyConfig.Builder()
                .timeWindow(60)
                .maxCalls(20)
                .throwException(false)
                .build());
        
        AppLogger.log(TAG, "Common API frequency configs applied");
    }
    
    /**
     * 创建默认的频率控制拦截器
     * 适用于大多数通用场景
     */
    public static ApiFrequencyInterceptor createDefault() {
        // A limit of 8 calls per 60 seconds. Because checkFrequency uses >=, a key is reported
        // exceeded once 8 calls are already in the window.
        FrequencyConfig defaultConfig = new FrequencyConfig.Builder()
                .timeWindow(60)          // 60秒时间窗口
                .maxCalls(8)                 // 每分钟最多8次调用
                .enabled(true)
                .logEnabled(true)
                .throwException(false)       // 不抛出异常
                .showToast(true)
                .build();
        
        // After building the interceptor, this method adds four whitelist entries to the manager
        // from WhitelistManager.getInstance(), not to this interceptor, and it does so again on
        // every call.
        ApiFrequencyInterceptor interceptor = new ApiFrequencyInterceptor(defaultConfig)
                .setApiKeyStrategy(ApiFrequencyInterceptor.ApiKeyStrategy.PATH_QUERY); // 按路径和查询参数区分
        
        // 添加常用白名单
        WhitelistManager.getInstance()
                .addExactUrl("/health")
                .addWildcardPattern("*/heartbeat")
                .addWildcardPattern("*/log/*")
                .addDomain("localhost");
        
        AppLogger.log(TAG, "Default frequency interceptor created");
        return interceptor;
    }
    
    /**
     * 创建开发环境的频率控制拦截器
     * 配置相对宽松，便于开发调试
     */
    public static ApiFrequencyInterceptor createForDevelopment() {
        // showToast is not set, so it keeps the Builder default of true.
        FrequencyConfig devConfig = new FrequencyConfig.Builder()
                .timeWindow(30)          // 30秒时间窗口
                .maxCalls(200)               // 开发环境宽松一些
                .enabled(true)
                .logEnabled(true)
                .throwException(false)
                .build();
        
        // No key strategy is set here, so the interceptor uses whatever its own default is.
        ApiFrequencyInterceptor interceptor = new ApiFrequencyInterceptor(devConfig);
        
        // 开发环境添加更多白名单
        WhitelistManager.getInstance()
                .addDomain("127.0.0.1")
                .addDomain("localhost")
                .addWildcardPattern("*/test/*")
                .addWildcardPattern("*/debug/*")
                .addWildcardPattern("*/mock/*");
        
        // 设置详细日志
        FrequencyLogger.getInstance()
                .setLogLevel(FrequencyLogger.LogLevel.VERBOSE)
                .setDetailedLoggingEnabled(true);
        
        return interceptor;
    }
    
    /**
     * 创建生产环境的严格频率控制拦截器
     * 配置严格，防止API滥用
     */
    public static ApiFrequencyInterceptor createStrict() {
        // Unlike the other two factories, this adds no whitelist entries and leaves showToast at
        // the Builder default of true.
        FrequencyConfig strictConfig = new FrequencyConfig.Builder()
                .timeWindow(60)          // 60秒时间窗口
                .maxCalls(30)                // 严格限制30次/分钟
                .enabled(true)
                .logEnabled(true)
                .throwException(true)        // 抛出异常，严厉阻止
                .build();
        
        ApiFrequencyInterceptor interceptor = new ApiFrequencyInterceptor(strictConfig)
                .setApiKeyStrategy(ApiFrequencyInterceptor.ApiKeyStrategy.DOMAIN_PATH); // 只按域名和路径区分
        
        return interceptor;
    }
    
    /**
     * 打印使用示例
     */
    public static void printUsageExamples() {
        // Only writes text to the log; none of the snippets are run.
        AppLogger.log(TAG, "=== API频率拦截器使用示例 ===");
        AppLogger.log(TAG, "");
        AppLogger.log(TAG, "1. 基本使用：");
        AppLogger.log(TAG, "   OkHttpClient client = new OkHttpClient.Builder()");
        AppLogger.log(TAG, "       .addInterceptor(FrequencyInterceptorHelper.createDefault())");
        AppLogger.log(TAG, "       .build();");
        AppLogger.log(TAG, "");
        AppLogger.log(TAG, "2. 自定义配置：");
        AppLogger.log(TAG, "   FrequencyConfig config = new FrequencyConfig.Builder()");
        AppLogger.log(TAG, "       .timeWindow(60).maxCalls(100).build();");
        AppLogger.log(TAG, "   ApiFrequencyInterceptor interceptor = new ApiFrequencyInterceptor(config);");
        AppLogger.log(TAG, "");
        AppLogger.log(TAG, "3. 白名单配置：");
        AppLogger.log(TAG, "   WhitelistManager.getInstance()");
        AppLogger.log(TAG, "       .addExactUrl(\"/health\")");
        AppLogger.log(TAG, "       .addWildcardPattern(\"*/api/public/*\");");
        AppLogger.log(TAG, "");
        AppLogger.log(TAG, "4. 查看统计信息：");
        AppLogger.log(TAG, "   String stats = interceptor.getStatistics();");
        AppLogger.log(TAG, "   FrequencyLogger.getInstance().printRecentLogs(10);");
        AppLogger.log(TAG, "");
        AppLogger.log(TAG, "==============================");
    }
    
    /**
     * 预设常用白名单配置
     */
    public static void setupCommonWhitelist() {
        // Several entries repeat ones added by createDefault and createForDevelopment, so calling
        // this alongside them repeats those add calls.
        WhitelistManager whitelistManager = WhitelistManager.getInstance();
        
        // 系统健康检查和心跳相关
        whitelistManager
                .addExactUrl("/health")
                .addExactUrl("/status")
                .addExactUrl("/ping")
                .addExactUrl("/metrics")
                .addWildcardPattern("*/heartbeat")
                .addWildcardPattern("*/keepalive");
        
        // 日志、监控和分析相关
        whitelistManager
                .addWildcardPattern("*/log/*")
                .addWildcardPattern("*/logs/*")
                .addWildcardPattern("*/analytics/*")
                .addWildcardPattern("*/report/*")
                .addWildcardPattern("*/track/*");
        
        // 静态资源
        whitelistManager
                .addWildcardPattern("*.css")
                .addWildcardPattern("*.js")
                .addWildcardPattern("*.png")
                .addWildcardPattern("*.jpg")
                .addWildcardPattern("*.gif")
                .addWildcardPattern("*.ico");

        // These are the same local and test entries that createForDevelopment adds, so any call to
        // this method whitelists them as well, whichever factory built the interceptor.
        whitelistManager
                .addDomain("localhost")
                .addDomain("127.0.0.1")
                .addWildcardPattern("*/test/*")
                .addWildcardPattern("*/debug/*")
                .addWildcardPattern("*/mock/*");
        
        AppLogger.log(TAG, "Common whitelist configured");
    }
}
