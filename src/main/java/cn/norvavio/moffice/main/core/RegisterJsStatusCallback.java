/*
 * Callbacks for a web login page: toggling a wait screen, closing the dialog, and reporting a
 * failure code or a successful session.
 */
package cn.norvavio.moffice.main.core;

import cn.norvavio.yunkit.model.session.Session;

public interface RegisterJsStatusCallback
{
    void setWaitScreen(boolean show);

    void closeWebDialog();

    void loginCallbackFail(String code, String message);

    void loginCallbackSuccess(Session session, String message);
}
