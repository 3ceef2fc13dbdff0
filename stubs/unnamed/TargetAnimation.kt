// Stands in for Compose animation-core's TargetBasedAnimation: moves from the initial to the target value along the spec's curve.
package unnamed

class TargetAnimation(
    private val spec: AnimSpec,
    private val converter: VectorConverter,
    initialValue: Any?,
    private val target: Any?,
    initialVelocity: AnimVector?
) : Anim {
    private val start = converter.toVector(initialValue)
    private val end = converter.toVector(target)

    override fun isInfinite() = false

    override fun typeConverter() = converter

    override fun targetValue() = target

    override fun durationNanos() = spec.durationNanos()

    override fun valueAt(playTimeNanos: Long): Any? {
        if (isFinishedAt(playTimeNanos)) return target
        val fraction = spec.fractionAt(playTimeNanos)
        val value = start.newVector()
        for (i in 0 until value.size()) value.set(i, start.get(i) + (end.get(i) - start.get(i)) * fraction)
        return converter.fromVector(value)
    }

    /** Units per second, from the change over the next millisecond. */
    override fun velocityVectorAt(playTimeNanos: Long): AnimVector {
        val change = spec.fractionAt(playTimeNanos + 1_000_000L) - spec.fractionAt(playTimeNanos)
        val velocity = start.newVector()
        for (i in 0 until velocity.size()) velocity.set(i, (end.get(i) - start.get(i)) * change * 1000f)
        return velocity
    }

    override fun isFinishedAt(playTimeNanos: Long) = playTimeNanos >= durationNanos()
}
