package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

// Clears the state.
fun MutableStateFlow<*>.update(value: Nothing?) {
    (this as MutableStateFlow<Any?>).value = value
}
