/*
 * Follows one pointer id through a stream of events, each fetched with scope.dispatch(Phase.Main).
 * When the tracked entry turns terminal, tracking moves to the first ready entry. Every function
 * but collectUntilEnd first checks hasPendingEntry on the current event and stops before
 * dispatching if that check holds. findNextTarget returns the next entry that has moved, and
 * collectUntilEnd chains those calls until a terminal entry comes back. seekNearest passes
 * vertical movement to a callback, flingWithDecay steps a TouchSlopDetector with a velocity scale
 * from scaleVelocity, and pickTarget waits up to the long-press timeout.
 */
@file:JvmName("DragFlingKt")

package unnamed

import unnamed.EventPass as Phase

/**
 * Extra multiplier for pointer kind 2, about 0.00694, applied on top of clock.scale().
 */
const val FLING_SCALE = 0.125f / 18f

/**
 * True when the id has no entry in the event or its entry's ready flag is not true.
 */
fun hasPendingEntry(event: PointerEvent, id: Long): Boolean =
    event.entries.firstOrNull { it.id == id }?.ready != true

// Pointer kind 2 uses the reduced scale
fun scaleVelocity(clock: Clock, pointer: Int): Float = when (pointer) {
    // With clock.scale() at 2, kind 2 gives 2 × 0.00694 ≈ 0.0139, and every other kind gives 2.
    2 -> clock.scale() * FLING_SCALE
    else -> clock.scale()
}

/**
 * Returns the first entry with a nonzero offset. It can also return a terminal entry that has no
 * ready successor, and collectUntilEnd treats that as the end of the gesture. Returns null when
 * the id is pending, drops out of an event, or when the chosen entry is already done.
 */
suspend fun findNextTarget(scope: Scope, target: Long): Entry? {
    if (hasPendingEntry(scope.state.currentEvent, target)) {
        return null
    }
    var currentId = target
    var found: Entry? = null
    var snap = scope.dispatch(Phase.Main)
    while (true) {
        // If the id is missing from the event, found stays null and the result is null.
        val entry = snap.entries.firstOrNull { it.id == currentId } ?: break
        when {
            entry.isTerminal() -> {
                val successor = snap.entries.firstOrNull { it.ready }
                if (successor == null) {
                    // Returning the terminal entry itself, rather than null, is what signals a
                    // finished gesture to callers.
                    found = entry
                    break
                }
                // The first ready entry continues the gesture under its own id, starting with the
                // next event.
                currentId = successor.id
            }
            !entryOffset(entry, true).equalsPacked(0L) -> {
                found = entry
                break
            }
        }
        // A non-terminal entry with a zero offset is checked again on the next event under the
        // same id.
        snap = scope.dispatch(Phase.Main)
    }
    // A done entry is never handed back, even when it was the one found.
    return if (found != null && !found.isDone()) found else null
}

/**
 * Returns true only when the tracked entry turns terminal with no ready successor. Returns false
 * when the id is pending, missing or done. action runs once per event for each non-terminal entry
 * whose vertical offset is nonzero.
 */
suspend fun seekNearest(scope: Scope, id: Long, action: (Entry) -> Unit): Boolean {
    if (hasPendingEntry(scope.state.currentEvent, id)) {
        return false
    }
    val orientation: Orientation? = Orientation.Vertical
    var currentId = id
    var snap = scope.dispatch(Phase.Main)
    while (true) {
        val current = snap.entries.firstOrNull { it.id == currentId }
        if (current != null) {
            if (current.isTerminal()) {
                val succ = snap.entries.firstOrNull { it.ready }
                if (succ != null) {
                    currentId = succ.id
                    snap = scope.dispatch(Phase.Main)
                    continue
                }
            } else {
                val packedOffset = entryOffset(current, true)
                // The low half holds the vertical component, the high half the horizontal one
                val axis = when (orientation) {
                    null -> packedOffset.packedDistance()
                    // This is the branch taken, because orientation is set to Vertical just above.
                    Orientation.Vertical -> Float.fromBits((packedOffset and 0xFFFF_FFFFL).toInt())
                    else -> Float.fromBits((packedOffset shr 32).toInt())
                }
                // A zero offset on this axis waits for the next event without calling action.
                if (axis == 0f) {
                    snap = scope.dispatch(Phase.Main)
                    continue
                }
            }
        }
        if (current == null) return false
        // Done is tested before terminal, so an entry that is both terminal and done yields false.
        if (current.isDone()) return false
        if (current.isTerminal()) return true
        action(current)
        currentId = current.id
        snap = scope.dispatch(Phase.Main)
    }
}

/**
 * Returns null if the id is pending or absent from the current event. Otherwise it runs
 * SessionSyncCoroutine with the long-press timeout as the deadline.
 */
suspend fun pickTarget(scope: Scope, id: Long): Entry? {
    if (hasPendingEntry(scope.state.currentEvent, id)) {
        return null
    }
    val initial = scope.state.currentEvent.entries.firstOrNull { it.id == id } ?: return null
    val holder = EntryRef()
    val currentHolder = EntryRef()
    currentHolder.value = initial
    // The wait for a long press lasts the platform's long-press timeout, as ViewConfiguration gives it.
    val deadline = android.view.ViewConfiguration.getLongPressTimeout().toLong()
    try {
        val spin = BooleanHolder()
        scope.runWithTimeout(deadline, SessionSyncCoroutine(spin, currentHolder, holder, null))
        if (spin.value) {
            // A set flag returns the holder's entry, falling back to the initial entry when the
            // holder stayed empty. A clear flag means there is no target.
            return holder.value ?: initial
        }
        return null
    } catch (e: ScopeTimeout) {
        // A timeout gives the same result as a set flag.
        return holder.value ?: initial
    }
}

/**
 * Returns the entry that becomes done right after action receives a step. Returns null for a
 * pending, missing or done entry, for a terminal entry without a ready successor, or when the
 * entry finishes without a step.
 */
suspend fun flingWithDecay(scope: Scope, id: Long, pointer: Int, action: (Entry, Float) -> Unit): Entry? {
    if (hasPendingEntry(scope.state.currentEvent, id)) {
        return null
    }
    // Computed once, so each step in the loop uses the same scale.
    val scale = scaleVelocity(scope.clock(), pointer)
    var currentId = id
    // One detector is kept for the whole loop, so steps build on the accumulated value until it is
    // reset.
    val tracker = TouchSlopDetector(0L, Orientation.Vertical)
    var snap = scope.dispatch(Phase.Main)
    while (true) {
        val entry = snap.entries.firstOrNull { it.id == currentId } ?: return null
        if (entry.isDone()) return null
        when {
            entry.isTerminal() -> {
                val successor = snap.entries.firstOrNull { it.ready } ?: return null
                currentId = successor.id
            }
            else -> {
                val stepped = tracker.stepFling(entry, scale)
                // Both halves NaN marks an unspecified offset
                if ((stepped and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    // Only the low 32 bits of the stepped value, read as a Float, reach action.
                    action(entry, Float.fromBits((stepped and 0xffffffffL).toInt()))
                    if (entry.isDone()) return entry
                    // Clearing the accumulated value means each later step counts only movement
                    // made after this delivery.
                    tracker.accumulated = 0L
                } else {
                    // With no step produced, the Final phase is dispatched before checking done
                    // and reading the next Main event.
                    scope.dispatch(Phase.Final)
                    if (entry.isDone()) return null
                }
            }
        }
        snap = scope.dispatch(Phase.Main)
    }
}

/**
 * Returns true once findNextTarget hands back a terminal entry and false as soon as it returns
 * null. onEntry sees each moved, non-terminal entry in order.
 */
suspend fun collectUntilEnd(scope: Scope, id: Long, onEntry: (Entry) -> Unit): Boolean {
    var currentId = id
    while (true) {
        val next = findNextTarget(scope, currentId) ?: return false
        if (next.isTerminal()) return true
        onEntry(next)
        currentId = next.id
    }
}
