package unnamed

/** A confirmation dialog to show: its message and how its buttons are laid out. */
data class ModalRequest(
    val messageRes: Int,
    val buttonStyle: ButtonPosition,
)

/** How a dialog's buttons are laid out. */
enum class ButtonPosition {
    FullScreen,
}
