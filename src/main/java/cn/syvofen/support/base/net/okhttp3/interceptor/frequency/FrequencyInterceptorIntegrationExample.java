/*
 * Shows, as separate static methods, how the frequency interceptor is built, configured and
 * attached to OkHttp clients. The examples that send requests add the interceptor to the builder's
 * application interceptor list before build(), so every call from that client passes through it.
 * The other examples only configure objects and log their state. The whitelist, counter and logger
 * are fetched through getInstance() rather than built here. integrateIntoExistingFramework is the
 * one method that returns a configured client, and schedulePeriodicReport is the shared helper
 * that logs FrequencyLogger statistics once on a background thread.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor.frequency;

import android.content.Context;

import cn.syvofen.support.base.net.okhttp3.interceptor.ApiFrequencyInterceptor;

import okhttp3.Request;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import unnamed.Logger3;

/**
 * API频率拦截器集成示例
 *<p>
 * 演示如何在OkHttp中集成API频率拦截器
 */
public class FrequencyInterceptorIntegrationExample {

    private static final String TAG = "FrequencyIntegrationExample";

    /**
     * 示例1：基本集成方式
     */
    public static void example1_BasicIntegration() {
        Logger3.info(TAG, "=== 示例1：基本集成 ===");

        // 1. 创建频率拦截器（使用默认配置）
        ApiFrequencyInterceptor frequencyInterceptor = FrequencyInterceptorHelper.createDefault();

        // 2. 创建OkHttpClient并添加拦截器
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The interceptor has to be added before build(), because the built client uses the
        // interceptor list as it stands at that moment.
        clientBuilder.interceptors().add(frequencyInterceptor);
        OkHttpClient client = clientBuilder.build();

        // 3. 使用OkHttpClient进行请求
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url("https://api.example.com/data");
            Request request = requestBuilder.build();

            // execute() runs the call synchronously on the current thread, so this method blocks
            // until a response or an exception arrives.
            Response response = client.newCall(request).execute();
            Logger3.info(TAG, "请求成功，状态码: " + response.code());
            // Closing releases the response and its connection back to the client; this line is
            // reached only when execute() returned normally.
            response.close();

        } catch (Exception e) {
            // Any failure, from the network or raised while the interceptor handled the call, ends
            // up here; the statistics below are still logged afterwards.
            Logger3.errorWithThrowable(TAG, "请求失败", e);
        }

        // 4. 查看统计信息
        Logger3.info(TAG, frequencyInterceptor.getStatistics());
    }

    /**
     * 示例2：使用自定义配置
     */
    public static void example2_CustomConfiguration() {
        Logger3.info(TAG, "=== 示例2：自定义配置 ===");

        // 1. 创建自定义配置
        FrequencyConfig customConfig = new FrequencyConfig.Builder()
                .timeWindow(60) // 60秒时间窗口
                .maxCalls(100) // 最大100次调用
                .enabled(true) // 启用频率检测
                .logEnabled(true) // 启用日志记录
                .throwException(false) // 不抛出异常
                .build();

        // 2. 创建拦截器
        ApiFrequencyInterceptor interceptor = new ApiFrequencyInterceptor(customConfig);

        // 3. 为特定API设置不同配置
        interceptor.setApiConfig("/api/v1/login",
                new FrequencyConfig.Builder().timeWindow(300) // 5分钟
                        .maxCalls(5) // 最大5次
                        .throwException(true) // 抛出异常
                        .build());

        // The per-path configs set only a window, a limit and sometimes throwException, so enabled
        // and logEnabled stay at whatever FrequencyConfig.Builder sets by default rather than the
        // values in customConfig.
        interceptor.setApiConfig("/api/v1/search",
                new FrequencyConfig.Builder().timeWindow(60) // 1分钟
                        .maxCalls(50) // 最大50次
                        .build());

        // 4. 为文件上传API设置更严格的限制
        interceptor.setApiConfig("/api/v1/upload",
                new FrequencyConfig.Builder().timeWindow(60) // 1分钟
                        .maxCalls(10) // 最大10次
                        .build());

        Logger3.info(TAG, "自定义配置完成");
        // This interceptor is never attached to a client; the example ends after printing the
        // configuration it holds.
        interceptor.printConfiguration();
    }

    /**
     * 示例3：设置白名单
     */
    public static void example3_WhitelistConfiguration() {
        Logger3.info(TAG, "=== 示例3：白名单配置 ===");

        // Each add method returns an object that accepts the next add call, which is what lets the
        // calls chain. The regex entry matches a string ending in a dot plus one of the listed
        // extensions: "/img/logo.png" matches, but "/img/logo.png?v=2" does not, because $ anchors
        // the match to the end.
        WhitelistManager whitelist = WhitelistManager.getInstance();

        // 1. 添加精确匹配URL
        whitelist.addExactUrl("/api/health")
                .addExactUrl("/api/status")
                .addExactUrl("/api/ping");

        // 2. 添加通配符模式
        whitelist.addWildcardPattern("/api/*/heartbeat")
                .addWildcardPattern("/api/log/*")
                .addWildcardPattern("/static/*");

        // 3. 添加域名到白名单
        whitelist.addDomain("localhost")
                .addDomain("127.0.0.1")
                .addDomain("test.example.com");

        // 4. 添加正则表达式
        whitelist.addRegexPattern(".*\\.(css|js|png|jpg|gif|ico)$");

        // 5. 打印白名单配置
        whitelist.printWhitelist();
        Logger3.info(TAG, "白名单配置完成: " + whitelist.getWhitelistInfo());
    }

    /**
     * 示例4：自定义API键生成策略
     */
    public static void example4_CustomApiKeyStrategy() {
        Logger3.info(TAG, "=== 示例4：自定义API键生成策略 ===");

        // Only the key strategy is changed here, to DOMAIN_PATH; the interceptor is not attached
        // to a client.
        ApiFrequencyInterceptor interceptor = new ApiFrequencyInterceptor();

        // 设置不同的API键生成策略
        interceptor.setApiKeyStrategy(ApiFrequencyInterceptor.ApiKeyStrategy.DOMAIN_PATH);

        Logger3.info(TAG, "自定义API键生成策略配置完成");
    }

    /**
     * 示例5：监控和统计
     */
    public static void example5_MonitoringAndStatistics() {
        Logger3.info(TAG, "=== 示例5：监控和统计 ===");

        ApiCallCounter counter = ApiCallCounter.getInstance();
        // The logger is a process-wide singleton, so its report covers every event recorded since
        // start or since the last resetStatistics(), not just activity in this method.
        FrequencyLogger logger = FrequencyLogger.getInstance();
        WhitelistManager whitelist = WhitelistManager.getInstance();

        // 1. 获取整体统计信息
        Logger3.info(TAG, "整体统计信息:");
        Logger3.info(TAG, logger.getDetailedReport());

        // 2. 获取特定API的统计信息
        String apiKey = "/api/v1/data";
        Logger3.info(TAG, "API统计: " + counter.getStatistics(apiKey, 60000L));

        // 3. 打印最近的日志记录
        logger.printRecentLogs(5);

        // 4. 检查白名单信息
        Logger3.info(TAG, whitelist.getWhitelistInfo());

        // 5. 定期打印统计信息（示例）
        schedulePeriodicReport(logger, 60000); // 每分钟
    }

    /**
     * 示例6：处理频率限制异常
     */
    public static void example6_ErrorHandling() {
        Logger3.info(TAG, "=== 示例6：错误处理 ===");

        // 创建配置为抛出异常的拦截器
        FrequencyConfig config = new FrequencyConfig.Builder().timeWindow(10).maxCalls(2).throwException(true) // 配置为抛出异常
                .build();

        // With maxCalls 2 in a 10-second window and throwException set, the loop below sends five
        // calls to the same URL, more than the two the window allows.
        ApiFrequencyInterceptor interceptor = new ApiFrequencyInterceptor(config);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.interceptors().add(interceptor);
        OkHttpClient client = clientBuilder.build();

        // 模拟多次调用
        for (int i = 1; i <= 5; i++) {
            try {
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url("https://api.example.com/test");
                Request request = requestBuilder.build();

                Response response = client.newCall(request).execute();
                Logger3.info(TAG, "第" + i + "次请求成功，状态码: " + response.code());
                response.close();

            } catch (Exception e) {
                // Only a FrequencyLimitException found as the cause of the caught exception takes
                // this branch; anything else is logged as a plain failure.
                if (e.getCause() instanceof FrequencyLimitException) {
                    FrequencyLimitException fle = (FrequencyLimitException) e.getCause();
                    // The retry hint below divides a long by 1000, which truncates: 7500 ms is
                    // reported as 7 seconds.
                    Logger3.warn(TAG, "第" + i + "次请求被频率限制: " + fle.getDetailedMessage());

                    // 处理频率限制：提示重试等待时间
                    Logger3.info(TAG, "建议" + (fle.getRetryAfterMillis() / 1000) + "秒后重试");
                } else {
                    Logger3.errorWithThrowable(TAG, "第" + i + "次请求失败", e);
                }
            }
        }
    }

    /**
     * 示例7：集成到现有拦截器框架
     */
    public static OkHttpClient integrateIntoExistingFramework(Context context) {
        Logger3.info(TAG, "=== 集成到现有框架 ===");

        // 1. 创建频率拦截器
        ApiFrequencyInterceptor frequencyInterceptor = FrequencyInterceptorHelper.createDefault();

        // 2. 配置常见API
        FrequencyInterceptorHelper.configureCommonApis(frequencyInterceptor);

        // 3. 设置白名单
        FrequencyInterceptorHelper.setupCommonWhitelist();

        // 4. 构建OkHttpClient，添加频率限制拦截器
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // All helper configuration is applied before the interceptor is added and the client is
        // built, so the first request already goes through the configured interceptor.
        clientBuilder.interceptors().add(frequencyInterceptor);
        OkHttpClient client = clientBuilder.build();

        // 5. 定期输出统计信息
        schedulePeriodicReport(FrequencyLogger.getInstance(), 300000); // 每5分钟

        Logger3.info(TAG, "频率拦截器已集成到现有框架");
        // The caller owns the returned client; the report scheduled above fires once, 300000 ms
        // (300 s) after this call, whether or not the client is used.
        return client;
    }

    /**
     * 定期报告辅助方法：在后台线程中等待指定间隔后输出一次统计
     */
    private static void schedulePeriodicReport(FrequencyLogger logger, long intervalMs) {
        // intervalMs / 1000 is integer division: 60000 is shown as 60, and 1500 would be shown as
        // 1.
        Logger3.debug(TAG, "已安排定期统计报告，间隔: " + (intervalMs / 1000) + "秒");

        // Each call starts a new thread that sleeps for the whole interval and then calls
        // logStatistics() exactly once; nothing repeats unless the method is called again.
        new Thread(() -> {
            try {
                Thread.sleep(intervalMs);
                logger.logStatistics();
            } catch (InterruptedException e) {
                // Restoring the interrupt flag keeps the interruption visible to the thread; when
                // the sleep is interrupted, the statistics are not logged.
                Thread.currentThread().interrupt();
            }
        }).start();
    }
}
