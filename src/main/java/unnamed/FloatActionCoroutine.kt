/*
 * Runs one of three float actions selected by kind. With 0 it passes the function reference and
 * the negated amount to FloatActions.delayNegated. With 1 it stores the input as the amount and
 * resolves it through a suspend function taken from the node's context. Any other kind moves an
 * animation state toward a target computed from the amount.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
class FloatActionCoroutine(
    private val argument: Any?,
    private val kind: Int,
    private var amount: Float,
) {
    suspend fun runFirst(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val target = argument as FunctionReferenceImpl
                FloatActions.delayNegated(target, -amount)
                Unit
            }
            1 -> {
                amount = (input as Number).toFloat()
                runSecond(amount)
            }
            else -> {
                runThird(amount)
                Unit
            }
        }
    }

    suspend fun runSecond(amount: Float): Float {
        val source = argument as PointerInputChange
        // Puts 0 in the high 32 bits and the amount's raw float bits in the low 32 bits; for
        // example, 1.0f gives 0x000000003F800000.
        val packed = PackedFloats(0.0f.toRawBits().toLong() shl 32 or (amount.toRawBits().toLong() and 0xffffffffL))
        // Throws when the context holds no resolver under StartupTask.KEY.
        val resolver = source.node.context.values.get(StartupTask.KEY) as (suspend (PackedFloats) -> PackedFloats)?
            ?: throw IllegalStateException("Required value was null.")
        val scope = source.node.context.get(ValueKeys.VALUE_KIND) as ValueKind
        val result = resolver.invoke(packed)
        // Reads back only the low 32 bits of the result, the same slot the amount was packed into.
        return Float.fromBits((result.packed and 0xffffffffL).toInt())
    }

    suspend fun runThird(amount: Float) {
        val holder = argument as Animation
        val state = holder.state
        val value = state.currentValue.value
        val next = state.compute(state.current(), amount, value)
        // If the filter accepts the computed target, the state transitions to it; otherwise it
        // transitions back to its current value, and apply receives the amount in both cases.
        val matched = state.filter.check(next) as Boolean
        val mode = InputMode.Default
        if (matched) {
            state.transition(next, mode) { state.apply(amount, it) }
        } else {
            state.transition(value, mode) { state.apply(amount, it) }
        }
    }
}
