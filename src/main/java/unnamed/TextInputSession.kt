/*
 * Starts a text input session for an attached node. It first fails when a session value is already
 * present.
 */
package unnamed

val defaultInputSession = DynamicCompositionLocal(NullValueFactory.DEFAULT)

internal suspend fun TextInputNode.establishTextInputSession(block: InputSessionBlock) {
    if (!this.attachment.isAttached) {
        CoroutineErrors.failWithMessage("establishTextInputSession called from an unattached node")
    }
    val connection = ColorUtils.requireHost(this)
    val position = ColorUtils.requireContainer(this).locals as ValueMap
    // On a non-null value it calls CoroutineErrors.fail() and returns, so no session is started.
    if (inputSessionInstance.read(position, defaultInputSession) != null) {
        CoroutineErrors.fail()
        return
    }
    connection.startInputSession(block)
}

/**
 * A host that is not a TouchDispatchView throws ClassCastException.
 */
suspend fun TextInputHost.startInputSession(
    block: Function2<*, *, *>,
) = (this as TouchDispatchView).openSession(block)
