package cn.norvavio.account.login.core;

public final class R {

    public static final class string {
        public static int to_out_side_browser = 0x7f10036c;

        private string() {
        }
    }

    private R() {
    }
}
