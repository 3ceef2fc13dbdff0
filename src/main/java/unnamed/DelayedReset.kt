/*
 * Waits 40, marks the owner's item for key ready if one exists, then waits the rest of the timing
 * local's total delay before running the owner's timeout action.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedReset (
    private val owner: ClockHost,
    private val key: Long
) {
    suspend fun run() {
        val clock = owner.readLocal(LocalValues.timing)
        val start = clock.totalDelay()
        val delayUs = 40L
        delay(delayUs)
        (owner.itemsByKey.get(key))?.apply { isReady = true }
        // wait out the rest of the configured delay
        val elapsedUs = start - delayUs
        delay(elapsedUs)
        owner.timeoutAction.run()
    }
}
