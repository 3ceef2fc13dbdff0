package cn.norvavio.yunkit;

/**
 * The request as sign hooks see it.
 */
public interface RequestSign {
    void addCookie(String cookie);

    void addHeader(String key, String value);

    String getMethod();

    String getServerName();

    String getUri();
}
