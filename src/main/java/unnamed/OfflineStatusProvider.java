/*
 * Answers two host queries for offline operation: whether the active network reports internet
 * capability, and which headers to send for a request. For the headers, it merges login-derived
 * values into a copy of the caller's map. The connectivity service is looked up once, in the
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import cn.norvavio.longofflinejni.offlineCore.IStatusProvider;
import cn.norvavio.moffice.main.core.LoginStatusApi;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 离线运行所需的宿主能力实现。
 * 职责：网络可用性检测 + 认证头注入。
 */
public final class OfflineStatusProvider implements IStatusProvider {

    public final ConnectivityManager connectivityManager;

    public OfflineStatusProvider(Context context) {
        Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any other result, including null, leaves this field null, and isNetworkAvailable then
        // reports false.
        this.connectivityManager = service instanceof ConnectivityManager
                ? (ConnectivityManager) service
                : null;
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = this.connectivityManager;
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        if (capabilities == null) {
            return false;
        }
        // This checks only the declared internet capability, not whether the network has been
        // validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    @Override
    public Map appendKsosidToHeaders(
            Map headers, String uri, String method) {
        // Copying keeps the caller's map untouched and its order intact. A null map starts out
        // empty.
        Map<String, String> merged = (headers != null)
                ? new LinkedHashMap<>(headers)
                : new LinkedHashMap<>();
        try {
            String safeUri = (uri != null) ? uri : "";
            // A null uri becomes the empty string and a null method becomes GET before the lookup.
            String safeMethod = (method != null) ? method : "GET";
            Map<String, String> extra =
                    LoginStatusApi.Companion.getInstance().getHeaderParamsWithURI(safeUri, safeMethod);
            // putAll lets these values replace same-named headers already present.
            if (extra != null && !extra.isEmpty()) {
                merged.putAll(extra);
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so the method still returns the copied
            // headers.
            Log.e("OfflineStatusProvider", "获取认证头失败", e);
        }
        return merged;
    }
}
