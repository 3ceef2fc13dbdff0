/*
 * Contract for starting a third-party login by type string and forwarding activity results to
 * whichever handler that login chose.
 */
package cn.norvavio.moffice.extlibs;

import android.app.Activity;
import android.content.Intent;

public interface ILogin3rd {
    void login(Activity activity, String loginType, Login3rdCallback login3rdCallback) throws ClassNotFoundException, IllegalAccessException, InstantiationException;

    void on3rdActivityResult(int requestCode, int resultCode, Intent data);
}
