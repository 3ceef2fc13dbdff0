package cn.norvavio.login.plugin.cmcc;

/**
 * 资源访问入口。
 */
public final class R {
    private R() {
        // empty
    }
}
