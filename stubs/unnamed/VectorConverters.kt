// Stands in for Compose animation-core's VectorConverters: the Float and Dp converters.
package unnamed

object VectorConverters {
    @JvmField
    val floatConverter = VectorConverter({ value -> AnimVector(1).also { it.set(0, value as Float) } }, { it.get(0) })

    @JvmField
    val dpConverter = VectorConverter({ value -> AnimVector(1).also { it.set(0, (value as DpValue).value) } }, { DpValue(it.get(0)) })
}
