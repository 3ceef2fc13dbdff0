// Stands in for Compose animation-core's AnimationSpec: a curve that reaches the target in a fixed time.
package unnamed

interface AnimSpec {
    fun durationNanos(): Long

    /** How far along the way to the target, from 0 to 1, after playTimeNanos. */
    fun fractionAt(playTimeNanos: Long): Float
}
