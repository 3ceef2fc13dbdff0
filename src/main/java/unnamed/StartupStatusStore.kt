package unnamed

/** The latest result of the home start, for readers on any thread. */
class StartupStatusStore {
    @Volatile
    private var status: StartupResult? = null

    fun update(result: StartupResult) {
        status = result
    }

    fun snapshot(): StartupResult? = status
}
