/*
 * Logging facade with debug, error, verbose and wtf methods, with or without a Throwable; every
 * body is empty, so no call logs anything.
 */
package cn.norvavio.yunkit.log;

public class Log {
    public void d(String msg, Object... args) {
    }

    public void e(String msg, Object... args) {
    }

    public void v(String msg, Object... args) {
    }

    public void wtf(String msg, Object... args) {
    }

    public void e(Throwable t, String msg, Object... args) {

    }

    public void wtf(Throwable t, String msg, Object... args) {
    }
}
