package cn.norvavio.yunkit;

import cn.norvavio.yunkit.api.sign.KsoSpecSign;
import cn.norvavio.yunkit.model.session.KsoHeaderInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The signed x-kso device headers, for the app to put on requests the SDK does not send.
 */
public final class KsoSpecSignHelper {
    private KsoSpecSignHelper() {
    }

    /**
     * Empty when the context has no KSO header info.
     */
    public static Map<String, String> getKsoSpecHeaders() {
        Map<String, String> headers = new LinkedHashMap<>();
        YunContext context = YunConfig.instance().getContext();
        KsoHeaderInfo info = context != null ? context.getKsoHeaderInfo() : null;
        if (info != null) {
            for (Map.Entry<String, String> entry : KsoSpecSign.getKsoSpecSign(info)) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }
        return headers;
    }
}
