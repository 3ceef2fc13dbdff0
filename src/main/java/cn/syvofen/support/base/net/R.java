package cn.syvofen.support.base.net;

/***ForDex Class*********************************************
 * 枚举所有RES资源
 ***********************************************************/
public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int app_name                      = 2131755039;
        public static int future_your                   = 2131755437;
        public static int index_ivanka_trump            = 2131755452;
        public static int ivanka_trump                  = 2131755455;
        public static int zega_eyes                     = 2131755905;
        public static int zega_tag                      = 2131755906;
        public static int zega_vipara                   = 2131755907;
    }
}
