package unnamed

import kotlinx.coroutines.channels.Channel

/** Where a logout reports to the settings screen: the events it shows and the confirmation it asks for. */
class LogoutCallback(private val confirm: (ModalRequest) -> Boolean) {
    val events = UiEvents()

    /** True when the user confirmed request. */
    fun requestDialog(request: ModalRequest): Boolean = confirm(request)
}

/** Events for a screen, queued until it reads them from channel. */
class UiEvents {
    val channel = Channel<Any>(Channel.UNLIMITED)

    fun send(event: Any) {
        channel.trySend(event)
    }
}
