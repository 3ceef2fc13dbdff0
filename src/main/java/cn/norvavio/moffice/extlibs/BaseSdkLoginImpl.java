/*
 * Base for login adapters whose print login always returns an empty string.
 */
package cn.norvavio.moffice.extlibs;

import android.app.Activity;

public abstract class BaseSdkLoginImpl implements ISdkLoginApi {
    @Override
    public String loginByPrint(Activity activity) {
        return "";
    }
}
