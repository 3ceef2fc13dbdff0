/*
 * Lists login, logout, account-change and update events as enum constants.
 */
package unnamed;

public enum UserEvent {

    private_remove_all_target_event,
    on_kso_sid_update,
    on_userinfo_update,
    login_success_event,
    logout_event,
    logout_after_clear_session_event,
    change_account_event,
    on_need_check_logout,
    on_need_logout
}
