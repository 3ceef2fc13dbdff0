/*
 * Holds one offline file's metadata, with every field defaulting to empty, zero or false, plus
 * factory methods for placeholder records that mark failure through status: -1 for an error, whose
 * message goes into fileName, and -2 for a file not found.
 */
package cn.norvavio.longofflinejni.fileManager

/**
 * 本地离线文件数据类
 */
data class OfflineFile(
    val fileId: String = "",
    val localFileId: String = "",
    val fileName: String = "",
    val fileType: String = "",
    val userId: String = "",
    val url: String = "",
    val updateTime: Long = 0,
    val groupId: String = "",
    val parentId: String = "",
    val status: Int = 0,
    val isLocalFile: Boolean = false
) {
    companion object {
        @JvmStatic
        fun createErrorFile(fileId: String, errorMsg: String = ""): OfflineFile {
            return OfflineFile(
                fileId = fileId,
                fileName = "Error: $errorMsg",
                status = -1
            )
        }

        @JvmStatic
        fun createNotFoundFile(fileId: String): OfflineFile {
            return OfflineFile(
                fileId = fileId,
                fileName = "File not found",
                status = -2
            )
        }
    }
}
