// Stands in for Compose animation-core's Animation: value and velocity as functions of play time.
package unnamed

interface Anim {
    fun isInfinite(): Boolean

    fun typeConverter(): VectorConverter

    fun targetValue(): Any?

    fun durationNanos(): Long

    fun valueAt(playTimeNanos: Long): Any?

    fun velocityVectorAt(playTimeNanos: Long): AnimVector

    fun isFinishedAt(playTimeNanos: Long): Boolean
}
