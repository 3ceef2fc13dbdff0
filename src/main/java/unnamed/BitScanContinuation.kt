/*
 * Yields the keys of holder's set in slot order: each metadata word covers eight slots, one byte
 * each, and a slot whose byte is below 128 has its index written to initialSource just before its
 * key is yielded.
 */
package unnamed

class BitScanContinuation(
    val holder: ScatterSetView,
    val initialSource: SetIterator
) {
    // 遍历集合中已占用的槽位，记录当前槽位后逐个产出元素
    suspend fun scan(scope: YieldScope) {
        val words = holder.delegate.words
        val lastWordIndex = words.size - 2
        // With fewer than two words, nothing is scanned.
        if (lastWordIndex < 0) return

        var wordIndex = 0
        while (true) {
            var word = words[wordIndex]
            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // A word has eight slots, except the last, which has seven. With lastWordIndex 2,
                // wordIndex 0 gives 8 and wordIndex 2 gives 7, and that shorter count ends the
                // scan.
                val slotCount = 8 - ((wordIndex - lastWordIndex).inv() ushr 31)
                for (i in 0 until slotCount) {
                    if ((0xFFL and word) < 128L) {
                        val slot = (wordIndex shl 3) + i
                        initialSource.slot = slot

                        val keyObj = holder.delegate.keys[slot]
                        scope.yield(keyObj)
                    }
                    word = word shr 8
                }
                if (slotCount != Long.SIZE_BYTES) return
            }

            if (wordIndex == lastWordIndex) return
            wordIndex++
        }
    }
}
