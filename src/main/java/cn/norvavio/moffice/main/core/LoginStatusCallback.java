/*
 * Listener through which login, logout, forced or checked logout and account-change events are
 * reported.
 */
package cn.norvavio.moffice.main.core;

public interface LoginStatusCallback {

    void loginSuccess();

    void logout();

    void logoutAfterClearSession();

    void needLogout();

    void needCheckLogout();

   void changeAccount();
}
