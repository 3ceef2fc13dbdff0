package unnamed

/** Waiting for a ready note ran out of time. */
object NotesTimeout : SyncOutcome()
