/*
 * Names four login-state changes; getEntries hands back one list built once from values(), not a
 * fresh array each call.
 */
package cn.norvavio.moffice.main.constant;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoginStatusEvent {
    LOGIN_SUCCESS, LOGOUT, CHANGE_ACCOUNT, REFRESH_EVENT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
