package unnamed

import java.io.File
import java.io.IOException
import okhttp3.Request

/** Downloads the avatar at url for userId into file with the store's HTTP client; returns file. */
class AvatarDownload(
    private val url: String,
    private val store: AvatarLocalStore,
    private val userId: String,
    private val file: File,
) {
    fun invoke(): File {
        val request = Request.Builder().url(url).build()
        store.httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("avatar download for $userId failed: HTTP ${response.code}")
            val bytes = response.body?.bytes() ?: throw IOException("avatar download for $userId has no body")
            file.parentFile?.mkdirs()
            val tmp = File(file.path + ".tmp")
            tmp.writeBytes(bytes)
            if (!tmp.renameTo(file)) {
                tmp.delete()
                throw IOException("cannot store avatar of $userId")
            }
        }
        return file
    }
}
