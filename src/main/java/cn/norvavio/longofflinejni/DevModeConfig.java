/*
 * Keeps a developer-mode flag and a developer server URL in static volatile fields, mirrored in a
 * private SharedPreferences file. init must run before the getters reflect stored values; until
 * then the flag is false and the URL is empty. Each setter changes the in-memory field first and
 * then queues the write, so other threads see the new value at once, even before it reaches disk.
 * The state is static, so INSTANCE and any other reference share it.
 */
package cn.norvavio.longofflinejni;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.StringUtils;

/**
 * 开发模式配置管理类
 *
 * 提供开发模式的持久化存储和读取功能：
 * - 持久化存储：使用SharedPreferences存储开发模式启用状态和开发服务器地址
 * - 内存缓存：加载到内存，避免频繁读取存储
 * - 动态控制：支持运行时启用/禁用开发模式
 *
 * 存储机制：
 * - 使用 "dev_mode_config" 作为SharedPreferences文件名
 * - enabled 变量控制是否启用开发模式，使用 volatile 保证可见性
 * - serverUrl 变量存储开发服务器地址，使用 volatile 保证可见性
 * - init() 方法将SharedPreferences的值加载到内存
 */
public final class DevModeConfig {
    public static final DevModeConfig INSTANCE = new DevModeConfig();

    private static final String PREF_NAME = "dev_mode_config";
    private static final String KEY_ENABLED = "dev_mode_enabled";
    private static final String KEY_SERVER_URL = "dev_server_url";

    /**
     * Volatile gives cross-thread visibility without locks; reads and writes are single
     * assignments.
     */
    private static volatile boolean enabled = false;
    private static volatile String serverUrl = "";

    private DevModeConfig() {
    }

    /**
     * 初始化开发模式配置
     *
     * 从SharedPreferences中读取持久化的开发模式状态和服务器地址。
     *
     * @param context 上下文，用于获取SharedPreferences
     */
    public final void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        enabled = prefs.getBoolean(KEY_ENABLED, false);
        String storedUrl = prefs.getString(KEY_SERVER_URL, "");
        // The null guard keeps serverUrl non-null, so isEnabled can call length() without a null
        // check.
        serverUrl = storedUrl != null ? storedUrl : "";
    }

    /**
     * 检查开发模式是否启用
     *
     * @return true表示开发模式已启用且服务器地址非空，false表示未启用
     */
    public final boolean isEnabled() {
        // Both conditions are required: with enabled true but the URL "", this returns false.
        return enabled && serverUrl.length() > 0;
    }

    /**
     * 获取开发服务器地址
     *
     * @return 开发服务器地址
     */
    public final String getServerUrl() {
        return serverUrl;
    }

    /**
     * 设置开发模式状态
     *
     * 更新开发模式启用状态，同时更新内存缓存和SharedPreferences。
     *
     * @param context 上下文，用于获取SharedPreferences
     * @param enabled true表示启用开发模式，false表示禁用
     */
    public final void setEnabled(Context context, boolean enabled) {
        DevModeConfig.enabled = enabled;
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // apply() writes asynchronously; the static field above is already updated, so readers do
        // not wait for disk.
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    /**
     * 设置开发服务器地址
     *
     * 更新服务器地址，自动移除尾部斜杠，同时更新内存缓存和SharedPreferences。
     *
     * @param context 上下文，用于获取SharedPreferences
     * @param url 开发服务器地址
     */
    public final void setServerUrl(Context context, String url) {
        String normalizedUrl = StringUtils.trimEnd(url, '/');
        DevModeConfig.serverUrl = normalizedUrl;
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(KEY_SERVER_URL, normalizedUrl).apply();
    }

}
