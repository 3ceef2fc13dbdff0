package cn.norvavio.yunkit.store;

/**
 * Names of the object stores a server may pick for an upload or download.
 */
public final class StoreType {
    public static final String KS3 = "ks3";
    public static final String WPS3 = "wps3";
    public static final String QCOS = "qcos";

    private StoreType() {
    }

    public static boolean isKs3(String store) {
        return KS3.equalsIgnoreCase(store);
    }

    public static boolean isWps3(String store) {
        return WPS3.equalsIgnoreCase(store);
    }

    public static boolean isQcos(String store) {
        return QCOS.equalsIgnoreCase(store);
    }
}
