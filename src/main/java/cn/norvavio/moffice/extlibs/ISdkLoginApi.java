/*
 * Contract each per-provider login adapter implements: start a login, produce a print-login
 * string, and receive activity results.
 */
package cn.norvavio.moffice.extlibs;

import android.app.Activity;
import android.content.Intent;

public interface ISdkLoginApi {
    void login(Activity activity, Login3rdCallback login3rdCallback);

    String loginByPrint(Activity activity);

    void onQing3rdActivityResult(int requestCode, int resultCode, Intent data);
}
