package unnamed

/** Outcome of loading the login session when nobody is signed in: the local data was cleared. */
object CompletedOutcome

/** Outcome of loading the login session of a signed-in user. */
data class CreatedOutcome(val id: String, val session: SessionHandle)
