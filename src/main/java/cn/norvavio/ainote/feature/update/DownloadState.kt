package cn.norvavio.ainote.feature.update

import java.io.File

/** Progress of an APK download: idle, downloading (fraction null while the size is unknown), failed, or ready to install. */
sealed class DownloadState {
    object Idle : DownloadState()

    data class Progress(val fraction: Float?) : DownloadState()

    object Failed : DownloadState()

    data class Install(val apkFile: File) : DownloadState()
}
