/*
 * Sorts a WebView request into one of three actions by matching substrings in its URL path and
 * query, using the referer and origin headers as context. A URL that cannot be parsed gives an
 * empty path or query, so it matches nothing and ends as Bypass.
 */
package cn.norvavio.longofflinejni.webview

import java.net.URI

internal object DevResourcePolicy {

    enum class Action {
        DevHtml,
        DevPackageResource,
        Bypass
    }

    fun classify(
        url: String,
        referer: String? = null,
        origin: String? = null
    ): Action {
        return when {
            hasHistoryVersionPreview(url, referer, origin) -> Action.Bypass
            isDocumentPage(url) -> Action.DevHtml
            isHybridResource(url) -> Action.DevPackageResource
            isWebOfficeStaticResource(url) && isDocumentResourceContext(
                referer = referer,
                origin = origin
            ) -> Action.DevPackageResource
            else -> Action.Bypass
        }
    }

    private fun hasHistoryVersionPreview(vararg urls: String?): Boolean {
        return urls.any { isHistoryVersionPreview(it) }
    }

    private fun hasQueryParameter(
        url: String?,
        name: String
    ): Boolean {
        // Null or unparseable input gives an empty query and false. Names are compared without
        // decoding, and a bare "version" with no "=" still counts.
        val rawQuery = runCatching {
            URI(url.orEmpty()).rawQuery
        }.getOrNull().orEmpty()
        if (rawQuery.isEmpty()) {
            return false
        }
        return rawQuery.split('&').any { pair ->
            pair.substringBefore('=') == name
        }
    }

    private fun isDocumentPage(url: String?): Boolean {
        val path = parsePath(url)
        return path.contains("/l/") || path.contains("/p/")
    }

    private fun isDocumentResourceContext(
        referer: String?,
        origin: String?
    ): Boolean {
        return isDocumentPage(referer) || isDocumentPage(origin)
    }

    private fun isHistoryVersionPreview(url: String?): Boolean {
        return hasQueryParameter(url, "version") && hasQueryParameter(url, "history_id")
    }

    private fun isHybridResource(url: String?): Boolean {
        return parsePath(url).contains("/hybrid/")
    }

    private fun isWebOfficeStaticResource(url: String?): Boolean {
        return parsePath(url).contains("/office/weboffice-static/")
    }

    private fun parsePath(url: String?): String {
        return runCatching {
            URI(url.orEmpty()).path.orEmpty()
        }.getOrDefault("")
    }
}
