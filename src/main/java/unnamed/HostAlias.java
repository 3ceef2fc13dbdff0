package unnamed;

import cn.norvavio.yunkit.YunConfig;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A named server host. The address can be set like YunConfig's servers, with the system property
 * "yunkit.server.&lt;name&gt;" or the common "yunkit.server".
 */
public final class HostAlias {
    private final String mName;
    private final boolean mPlainHttp;

    /**
     * plainHttp: reach the host over http instead of https.
     */
    public HostAlias(String name, boolean plainHttp) {
        mName = name;
        mPlainHttp = plainHttp;
    }

    public String getUrl() {
        return YunConfig.server(mName, (mPlainHttp ? "http://" : "https://") + mName);
    }

    public String getHost() {
        try {
            return new URL(getUrl()).getHost();
        } catch (MalformedURLException e) {
            return mName;
        }
    }
}
