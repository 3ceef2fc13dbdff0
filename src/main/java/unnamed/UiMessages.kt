package unnamed

import cn.norvavio.moffice.main.LoginContextHolder
import cn.norvavio.moffice.main.utils.KToast

/** A short message to the user, from any thread. */
object UiMessages {
    fun show(text: String) = KToast.showShort(LoginContextHolder.getContext(), text)
}
