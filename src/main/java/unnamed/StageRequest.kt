package unnamed

/**
 * How a startup stage ends when it is recorded as final: the stage, the error code reported
 * with it, its result code and the error, if any.
 */
class StageRequest(
    @JvmField val stageId: String?,
    @JvmField val errorCode: String?,
    @JvmField val code: String?,
    @JvmField val error: Throwable? = null,
) {
    /** The defaults form Java callers use: mask is not used, every value is passed. */
    constructor(stageId: String?, errorCode: String?, code: String?, error: Throwable?, mask: Int) :
        this(stageId, errorCode, code, error)

    /** The form Kotlin callers name: the parent stage, the action taken and its cause. */
    constructor(parentStage: String?, action: String?, cause: String?) : this(parentStage, action, cause, null)
}

