package unnamed

// Yields the set's indices: the overflow entries first, then every set bit of the
// lower word (offset + bit) and of the upper word (offset + bit + 64).
class BitIndexCollector(private val set: unnamed.LongBitSet) {

    /**
     * Overflow entries come out unsorted and unchecked against the word bits. Each word yields its
     * indices in ascending order.
     */
    fun indices(): Sequence<Long> = sequence {
        val s = set
        val offset = s.offset
        val low = s.lowerWord
        val high = s.upperWord
        val overflow = s.overflow
        overflow?.forEach { idx ->
            yield(idx)
        }
        for (bit in 0..63) {
            if ((low and (1L shl bit)) != 0L) yield(offset + bit.toLong())
        }
        for (bit in 0..63) {
            if ((high and (1L shl bit)) != 0L) yield(offset + bit.toLong() + 64L)
        }
    }
}
