package unnamed;

import cn.norvavio.moffice.main.api.LoginSignSdkApi;
import cn.norvavio.moffice.main.bean.LoginApiResult;

import org.json.JSONObject;

/** Where the native login screen gets its account APIs from (ApiClientProvider). */
public interface LoginRepository {
    /** Logs the accounts (comma-separated ids) behind ssid in through the login core. */
    default LoginApiResult<JSONObject> appLogin(String ssid, String userIds) throws Exception {
        return LoginSignSdkApi.Companion.appLogin(ssid, userIds);
    }
}
