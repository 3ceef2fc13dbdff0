/*
 * Checks a new ssid: an empty or null one goes to onFail, otherwise onSuccess gets the session
 * user's nickname.
 */
package cn.norvavio.moffice.main.api

import android.text.TextUtils
import cn.norvavio.yunkit.model.session.Session
import kotlin.jvm.internal.Ref

fun verifyNewSsid(
    newSsid: String?,
    onSuccess: (String) -> Unit,
    session: Ref.ObjectRef<Session?>,
    onFail: (String, String) -> Unit
) {
    if (TextUtils.isEmpty(newSsid) || newSsid == null) {
        onFail("unKnownException", "ssid is empty")
    } else {
        // If the session or any link to the nickname is null, concatenation passes the text
        // "null".
        onSuccess("" + session.element?.user?.userProfile?.nickname)
    }
}
