// Stands in for Compose animation-core's spring and tween specs: eases out to the target over durationMillis.
package unnamed

class ValueAnimSpec(private val durationMillis: Int) : AnimSpec {
    override fun durationNanos(): Long = durationMillis * 1_000_000L

    override fun fractionAt(playTimeNanos: Long): Float {
        val left = 1f - (playTimeNanos.toFloat() / durationNanos()).coerceIn(0f, 1f)
        return 1f - left * left * left
    }
}
