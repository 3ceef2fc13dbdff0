package cn.norvavio.ainote.feature.cloudspace

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import unnamed.WpsCookieStore

/**
 * The notes server's cloud-space API: the HTTP client, the cookie store whose branch the check
 * reports, and the JSON codec that reads the replies.
 */
class CloudSpaceApiService(
    @JvmField val client: OkHttpClient,
    @JvmField val config: WpsCookieStore,
    @JvmField val parser: Json,
) {
    /**
     * Every field is nullable and defaults to null, so missing keys decode as null.
     */
    @Serializable
    private data class SpacesResponse(
        val result: String? = null,
        val total: Long? = null,
        val used: Long? = null
    )
}
