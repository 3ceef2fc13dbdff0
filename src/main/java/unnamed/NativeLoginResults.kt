package unnamed

import cn.norvavio.moffice.main.bean.LoginApiResult

/** Whether the login core accepted the call. */
val LoginApiResult<*>.isSuccess: Boolean get() = isSuccess()
