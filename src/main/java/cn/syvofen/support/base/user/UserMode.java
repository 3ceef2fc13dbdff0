/*
 * Fixed switches: visitor mode off, start page shown, Android ID reads disallowed.
 */
package cn.syvofen.support.base.user;

public class UserMode {
    /** 是否是访客模式 */
    public static boolean isVisitorMode() {
        return false;
    }

    public static boolean isStartPageDisplayed() {
        return true;
    }

    public static boolean canGetAndroidId() {
        return false;
    }
}
