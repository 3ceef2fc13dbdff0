package unnamed

/** A non-final stage result: its status and result code. */
class FlushRequest(
    @JvmField val status: String?,
    @JvmField val code: String?,
)
