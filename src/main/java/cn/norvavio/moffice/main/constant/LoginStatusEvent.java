package cn.norvavio.moffice.main.constant;

import unnamed.EnumEntries;
import unnamed.KotlinClassHolder;

public enum LoginStatusEvent {
    LOGIN_SUCCESS, LOGOUT, CHANGE_ACCOUNT, REFRESH_EVENT;

    /**
     * Built once from values(), so getEntries() follows declaration order.
     */
    private static final EnumEntries $ENTRIES = KotlinClassHolder.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
