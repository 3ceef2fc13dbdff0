package unnamed;

import cn.norvavio.yunkit.api.account.AccountBaseApi;

/**
 * Base of account APIs signed with the app key pair against the account server.
 */
public class BaseSignApi extends AccountBaseApi {

    public BaseSignApi() {
        super();
    }

    public BaseSignApi(String server) {
        super(server);
    }
}
