package cn.norvavio.longofflinejni.upload;

/**
 * 文件上传状态监听器
 * <p>
 * 用于接收文件上传的状态变化通知
 */
public interface FileUploadStatusListener {

    /**
     * 上传开始
     * <p>
     * 当文件开始上传时回调
     *
     * @param fileData 文件数据对象
     */
    void onUploadBegin(FileSyncData fileData);

    /**
     * 上传进度更新
     * <p>
     * 当文件上传进度变化时回调
     *
     * @param fileData 文件数据对象，包含最新的上传进度信息
     */
    void onUploadProgress(FileSyncData fileData);

    /**
     * 上传成功
     * <p>
     * 当文件上传成功时回调
     *
     * @param fileData 文件数据对象
     */
    void onUploadSuccess(FileSyncData fileData);

    /**
     * 上传失败
     * <p>
     * 当文件上传失败时回调
     *
     * @param fileData   文件数据对象
     * @param retryCount 重试次数
     * @param error      错误信息
     */
    void onUploadFailed(FileSyncData fileData, int retryCount, String error);
}
