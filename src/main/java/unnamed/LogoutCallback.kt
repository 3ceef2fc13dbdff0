package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

/** Where a logout reports to the settings screen: the events it shows and the confirmation it asks for. */
class LogoutCallback {
    val events = UiEvents()

    /** The confirmation the screen shows, null when none is asked. */
    val dialog = MutableStateFlow<ModalRequest?>(null)

    private var confirmed: ModalRequest? = null

    /** True when the user confirmed request; otherwise the screen is asked to show it. */
    fun requestDialog(request: ModalRequest): Boolean {
        if (confirmed == request) {
            confirmed = null
            return true
        }
        dialog.value = request
        return false
    }

    /** The user's answer to the shown dialog. */
    fun answer(confirm: Boolean) {
        confirmed = if (confirm) dialog.value else null
        dialog.value = null
    }
}

/** Events for a screen, queued until it reads them from channel. */
class UiEvents {
    val channel = Channel<Any>(Channel.UNLIMITED)

    fun send(event: Any) {
        channel.trySend(event)
    }
}
