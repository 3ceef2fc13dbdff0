package cn.norvavio.ainote.feature.cloudspace

import kotlinx.serialization.Serializable

internal class CloudSpaceApiService {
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
