/*
 * Suspends for waitMillis, then returns text naming the waited time.
 */
package unnamed

import kotlinx.coroutines.delay

private suspend fun waitTimeThenFormat(waitMillis: Long): String {
    delay(waitMillis)
    return "finishWaitTime $waitMillis"
}
