package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A sign-out's progress on the settings screen: busy while it runs, and the events it ends with. */
class LogoutUiState {
    val busy = MutableStateFlow(false)
    val events = UiEvents()

    fun finish() {
        busy.value = false
    }
}
