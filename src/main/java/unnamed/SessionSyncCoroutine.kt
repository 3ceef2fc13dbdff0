/*
 * Loops over event snapshots, awaiting the Main pass and then the Final pass each round. The loop
 * ends when all items are released, any item is consumed or out of bounds, the snapshot state is
 * 2, or the Final pass shows a consumed item. It also keeps pendingEntryRef and
 * activeRepairTargetRef pointing at a pressed item.
 */
package unnamed

suspend fun sessionSyncCoroutine(
        scope: Scope,
        hasInflightRef: BooleanHolder,
        pendingEntryRef: EntryRef,
        activeRepairTargetRef: EntryRef
    ) {
        var finished = false
        while (!finished) {
            val activeSnapshot = scope.awaitEvent(EventPass.Main)
            val hasPending = activeSnapshot.items.all { it -> isReleased(it) }
            val hasCloudOutcome = activeSnapshot.items.any { it -> it.isConsumed() || isOutOfBounds(it, scope.node.size, scope.touchPadding()) }
            // State 2 also sets hasInflightRef before the loop ends.
            val isDisposed = activeSnapshot.state == 2
            if (isDisposed) {
                hasInflightRef.value = true
            }
            if (hasPending || hasCloudOutcome || isDisposed) {
                finished = true
            }

            val finalSnapshot = scope.awaitEvent(EventPass.Final)
            if (finalSnapshot.items.any { it -> it.isConsumed() }) finished = true

            // pendingEntryRef must hold a value, or the `!!` throws.
            val previousEntryId = pendingEntryRef.value!!.id
            if (!hasPendingEntry(activeSnapshot, previousEntryId)) {
                // The result is null when no item has that id, and the loop then re-checks
                // finished.
                activeRepairTargetRef.value = activeSnapshot.items.firstOrNull { it ->
                    it.id == previousEntryId
                }
                continue
            }

            // Switch to another pressed item; stop when none is left.
            val replacement = activeSnapshot.items.firstOrNull { it -> it.pressed }
            if (replacement == null) {
                finished = true
                continue
            }
            pendingEntryRef.value = replacement
            activeRepairTargetRef.value = replacement
        }
    }
