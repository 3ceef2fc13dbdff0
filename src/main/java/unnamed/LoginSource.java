package unnamed;

/**
 * The way a native login was started.
 */
public enum LoginSource {
    WECHAT,
    PHONE_SMS,
    ENTERPRISE
}
