/*
 * Immutable record of one file's sync and upload state. FileUploadManager hands listeners copies
 * of it, with status and percent overwritten to match the event; FileStatus pairs each state with
 * a fixed integer code.
 */
package cn.norvavio.longofflinejni.upload

/**
 * 文件上传同步数据类
 */
data class FileSyncData(
    val fileId: String,
    val fileName: String,
    val fileType: String,
    val userId: String,
    val updateTime: Long,
    val groupId: Long? = null,
    val parentId: Long? = null,
    val status: FileStatus,
    val isLocalFile: Boolean,
    val localFileId: String,
    val percent: Int,
    val url: String? = null,
    val linkId: String? = null,
    val fversion: Long = 0L
) {
    enum class FileStatus(val value: Int) {
        SUCCESS(0),      // 上传成功
        UPLOADING(1),    // 上传中
        NOT_UPLOADED(2), // 等待上传/未上传
        FAILED(3)        // 上传失败
    }
}
