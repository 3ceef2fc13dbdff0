package unnamed;

/**
 * The options the web page sent with its logout request.
 */
public final class LogoutOptions {
    public final String raw;

    public LogoutOptions(String raw) {
        this.raw = raw;
    }

    @Override
    public String toString() {
        return "LogoutOptions(" + raw + ")";
    }
}
