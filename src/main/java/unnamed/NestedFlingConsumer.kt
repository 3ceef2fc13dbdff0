/*
 * Connects a scroll source to nested scrolling, and both methods do nothing while enabled is
 * false. The fling side returns whatever velocity the source did not consume. The scroll side
 * passes the available offset through the source's axis conversion and delta dispatch.
 */
package unnamed

class NestedFlingConsumer(
    val source: ScrollHandler,
    var enabled: Boolean,
) : ResultSource {

    override suspend fun loadRange(
        consumed: Long,
        available: Long,
    ): Velocity {
        var result = 0L
        if (enabled) {
            if (!source.locked) {
                // While the source is locked, result stays 0, so the whole available velocity is
                // returned as not consumed.
                result = source.fling(available).packedValue
            }
            result = Velocity.minus(available, result)
        }
        return Velocity(result)
    }

    override fun getCount(
        consumed: Long,
        available: Long,
        kind: Int,
    ): Long {
        if (!enabled)
            return 0L

        // While the scroll state is already scrolling, nothing is consumed here.
        if (source.scrollState.isScrolling())
            return 0L

        // reverse is applied before and after dispatchDelta, so the remainder comes back in the
        // same orientation as available.
        val remaining = source.reverse(
                source.toAxis(available)
            ).let(source.scrollState::dispatchDelta)
            .let(source::reverse)

        return source.toOffset(remaining)
    }

}
