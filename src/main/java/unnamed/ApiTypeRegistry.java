package unnamed;

import cn.norvavio.apm.common.data.ApiTypeBean;

import java.util.HashMap;

/**
 * Report types by file name part and by api id. A report file is named
 * "<prefix>-<millis>.<suffix>"; its json is uploaded with the siblings whose suffix is a key of
 * byName, and the upload service deletes siblings with other suffixes.
 */
public final class ApiTypeRegistry {
    public static final HashMap<String, ApiTypeBean> byName = new HashMap<>();
    public static final HashMap<Integer, ApiTypeBean> byId = new HashMap<>();

    static {
        // The crash writers' prefixes, the ANR trace and the additional info written beside a
        // crash report.
        byName.put("anr", new ApiTypeBean(4));
        byName.put("anr_trace", new ApiTypeBean(4));
        byName.put("java_crash", new ApiTypeBean(5));
        byName.put("native_crash", new ApiTypeBean(6));
        byName.put("additional", new ApiTypeBean(0));
    }

    private ApiTypeRegistry() {
    }
}
