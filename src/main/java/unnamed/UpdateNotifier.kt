package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The update prompt on screen: visible until dismissed. */
class UpdateNotifier {
    val visible = MutableStateFlow(false)

    fun dismiss() {
        visible.value = false
    }
}
