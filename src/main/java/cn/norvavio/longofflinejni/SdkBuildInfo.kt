/*
 * Holds SDK build metadata and turns it into a compact version string.
 */
package cn.norvavio.longofflinejni

data class SdkBuildInfo(
    val gitHash: String,
    val buildTime: String,
) {

    fun getVersionString(): String {
        // For a yyyy-MM-dd HH:mm:ss time, stripping separators leaves 14 digits, and take(12)
        // drops the seconds.
        val timestampPart = buildTime
            .replace("-", "")
            .replace(":", "")
            .replace(" ", "")
            .take(12)
        return "$timestampPart-$gitHash"
    }
}
