package cn.norvavio.longofflinejni.offlineCore;

/**
 * 文件离线库Native接口
 * 提供与离线相关的本地方法调用
 */
public class OfflineNative {
    
    // 加载native库
    static {
        // This block runs once, when the class is first initialized, which happens before any of
        // its native methods can run. System.loadLibrary maps the name to liblongofflinejni.so on
        // Android. If loading fails, UnsatisfiedLinkError is thrown during class initialization,
        // and every later use of this class fails with NoClassDefFoundError. The native side binds
        // these methods by this class's package, class name, method names and parameter types, so
        // renaming, moving or changing the signature of any declaration breaks that binding at
        // call time.
        System.loadLibrary("longofflinejni");
    }
    
    /**
     * 初始化结果码
     */
    public static final int INIT_RESULT = 0;

    // ==================== 全局实例管理 ====================

    /**
     * 初始化全局实例
     * @param tempDir 文件缓存目录
     * @param cacheDir 用户配置文件目录
     * @param language 语言设置
     * @param appName 应用名称
     * @param appVersion 应用版本
     * @param device 设备信息
     * @param userType 用户类型
     * @param remoteHost 远程服务器地址
     * @param offlineHost 远程离线包地址
     * @param suffixUrlArgs 远程离线包地址追加的参数
     * @param extraHeaderMap http请求的header参数
     * @param initResult 初始化结果
     * @return true表示初始化成功，false表示初始化失败
     */
    public static native boolean initializeGlobalInstance(String tempDir, String cacheDir, String language,
                                                          String appName, String appVersion, String device, String userType,
                                                          String remoteHost, String offlineHost, String suffixUrlArgs,
                                                          String extraHeaderMap, Object initResult);

    /**
     * 检查全局实例是否已初始化
     * @return true表示已初始化，false表示未初始化
     */
    public static native boolean isGlobalInstanceInitialized();

    /**
     * 销毁全局实例
     */
    public static native void destroyGlobalInstance();

    // ==================== 网络相关方法 ====================

    /**
     * 通知网络状态变化
     * @param networkType 网络类型
     */
    public static native void onNetworkChanged(String networkType);

    // ==================== 文件离线管理 ====================

    /**
     * 获取数据库版本号
     * @return 数据库版本号
     */
    public static native int getDbVersion();
    
    /**
     * 创建离线文档
     * @param fileId 文件ID
     * @param fileName 文件名
     * @param fileType 文件类型
     * @return JSON字符串，包含创建结果
     */
    public static native String createOfflineDoc(String fileId, String fileName, String fileType);

    /**
     * 根据文件ID获取离线文档数据
     * @param fileId 文件ID
     * @return JSON格式的离线文档数据
     */
    public static native String getDocumentByFileId(String fileId);

    /**
     * 根据链接ID获取离线文档数据
     * @param linkId 链接ID
     * @return JSON格式的离线文档数据
     */
    public static native String getDocumentByLinkId(String linkId);

    /**
     * 根据文件类型获取离线文档列表
     * @param fileType 文件类型
     * @return JSON格式的文档列表
     */
    public static native String getDocumentsByFileType(String fileType);

    // ==================== 离线包管理 ====================

    /**
     * 获取离线包版本号
     * @param offlineFile 离线包名称
     * @return JSON格式的版本信息
     */
    public static native String getOfflinePkgVersion(String offlineFile);

    /**
     * 安装本地离线包到对应目录
     * @param offlineFilePath 离线包路径
     * @param offlineFileName 离线包名称
     * @return JSON格式的安装结果
     */
    public static native String installLocalOfflinePkg(String offlineFilePath, String offlineFileName);

    // ==================== 离线文件管理 ====================

    /**
     * 查询本地文件列表
     * @param argsJson JSON格式的查询参数
     * @return JSON格式的本地文件列表
     */
    public static native String getLocalFiles(String argsJson);

    /**
     * 根据笔记ID获取笔记应用启动信息
     * @param noteId 笔记ID
     * @return JSON格式的启动信息
     */
    public static native String getNoteLaunchInfo(String noteId);

    // ==================== HTML资源拦截 ====================

    /**
     * 检查HTML资源是否需要拦截
     * @param path 请求路径
     * @return true表示需要拦截，false表示不需要拦截
     */
    public static native boolean shouldInterceptHtmlRequest(String path);

    /**
     * 获取HTML资源内容
     * @param path 请求路径
     * @return 资源内容字节数组
     */
    public static native byte[] getHtmlResource(String path);

    // ==================== 静态资源管理 ====================

    /**
     * 根据URL路径获取静态资源内容
     * @param path 资源URL路径
     * @return 资源内容字节数组
     */
    public static native byte[] getStaticResource(String path);

    /**
     * 根据文件路径获取对应的MIME类型
     * @param path 文件路径
     * @return MIME类型字符串
     */
    public static native String getStaticResourceMimeType(String path);

    /**
     * 检查资源文件是否存在
     * @param path 资源URL路径
     * @return true表示资源存在，false表示不存在
     */
    public static native boolean isResourceAvailable(String path);

    // ==================== 更新控制 ====================

    /**
     * 是否禁用离线包静默更新
     * @return true表示禁用静默更新，false表示启用
     */
    public static native boolean isAutoUpdateDisabled();

    /**
     * 设置是否禁用离线包静默更新
     * @param disabled true表示禁用静默更新，false表示启用
     */
    public static native void setAutoUpdateDisabled(boolean disabled);

    // ==================== 字符串处理 ====================

    /**
     * 统一的JNI接口，接受JSON字符串并返回JSON字符串
     */
    public static native String invoke(String jsonInput);

    // ==================== 注入脚本 ====================

    /**
     * 获取注入脚本
     * @param interfaceName 接口名称
     * @param jsPath JavaScript文件路径
     * @return 注入脚本内容
     */
    public static native String getInjectScript(String interfaceName, String jsPath);

    // ==================== 系统配置 ====================

    /**
     * 更新cookie字符串
     * @param cookie cookie字符串
     * @return true表示更新成功，false表示更新失败
     */
    public static native boolean updateCookie(String cookie);

    /**
     * 更新语言设置
     * @param lang 语言标识
     * @return true表示更新成功，false表示更新失败
     */
    public static native boolean updateLang(String lang);

    /**
     * 设置额外的根证书
     * @param cert 证书的字节数组
     * @return true表示设置成功，false表示设置失败
     */
    public static native boolean setExtraRootCert(byte[] cert);
}
