package unnamed

/** Whom the bind-phone page binds for, and the registration kind of it. */
typealias PhoneBindTarget = LoginTarget
typealias PhoneSsidTarget = RegisterSession

/** The phone and SMS code the user typed. */
class RebindRequest(val phone: String, val verifyCode: String)

/** Ids shortened for the log. */
object LogFormat {
    fun describe(id: String?): String {
        if (id == null) return "null"
        return if (id.length > 8) id.take(8) + "..." else id
    }
}

fun isEmptyText(text: String?): Boolean = text.isNullOrEmpty()

/** A copy with registerInProgress, and the error text where given, changed. */
@JvmOverloads
fun VerifyUiState.copy(registerInProgress: Boolean, errorText: String? = this.errorText): VerifyUiState =
    VerifyUiState.copy(this, null, null, false, registerInProgress, 0, null, errorText, 0x37)

/** The phone is bound: the page is told the login goes on. */
@Suppress("UNCHECKED_CAST")
fun VerifyViewModel.loadHasPhone() {
    (events as kotlinx.coroutines.channels.Channel<Any>).trySend(VerifyViewModel.LOGIN_DONE)
}
