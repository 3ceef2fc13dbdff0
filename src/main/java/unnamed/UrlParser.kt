package unnamed

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/** Reads a URL, against a base when one is given, into OkHttp's HttpUrl. */
class UrlParser {
    private var url: HttpUrl? = null

    /** Throws IllegalArgumentException when input is no http(s) URL. */
    fun parse(base: HttpUrl?, input: String) {
        url = if (base == null) input.toHttpUrl() else base.resolve(input) ?: throw IllegalArgumentException("Invalid URL: $input")
    }

    fun build(): HttpUrl = url ?: throw IllegalStateException("no URL parsed")
}

fun HttpUrl.Builder.setQuery(name: String, value: String?): HttpUrl.Builder = setQueryParameter(name, value)

val HttpUrl.href: String get() = toString()
