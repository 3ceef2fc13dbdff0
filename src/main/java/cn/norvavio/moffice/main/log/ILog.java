package cn.norvavio.moffice.main.log;

/**
 * Sink for LogCore. DefaultLoginCoreLogImp is used until the app installs its own.
 */
public interface ILog {
    void d(String tag, String message);

    void e(String tag, String message, Throwable t);

    void i(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);
}
