package unnamed

/** Where the home note opens: the page URL the offline engine gives for it. */
data class NoteLaunchInfo(@JvmField val url: String) {
    companion object {
        @JvmStatic
        fun withUrl(info: NoteLaunchInfo, url: String): NoteLaunchInfo = info.copy(url = url)
    }
}
