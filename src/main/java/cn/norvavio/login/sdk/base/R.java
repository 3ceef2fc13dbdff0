package cn.norvavio.login.sdk.base;

/**
 * 资源访问入口。
 */
public final class R {
    private R() {
        // empty
    }

    public static final class string {
        public static int http_dns_api = 2131755448;
        public static int yunkit_ak_seg = 2131755900;
        public static int yunkit_ak_seg_local = 2131755901;
        public static int yunkit_sk_seg = 2131755902;
        public static int yunkit_sk_seg_local = 2131755903;
        public static int yunkit_sk_segment = 2131755904;

        private string() {
            // empty
        }
    }
}
