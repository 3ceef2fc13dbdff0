package unnamed;

/**
 * One resolved server address of the entry config.
 */
public final class Endpoint {
    public final String path;
    public final String domain;
    public final String scheme;
    public final boolean insecure;
    public final int port;
    public final boolean encryption;

    public Endpoint(String path, String host, String scheme, boolean insecure, int port, boolean encryption) {
        this.path = path;
        this.domain = host;
        this.scheme = scheme;
        this.insecure = insecure;
        this.port = port;
        this.encryption = encryption;
    }

    public String getHost() {
        return domain;
    }

    /**
     * scheme://host[:port][path]; the scheme defaults to https, and a port of 0 or less is left
     * out.
     */
    public String getUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(scheme == null || scheme.isEmpty() ? "https" : scheme).append("://").append(domain);
        if (port > 0) {
            sb.append(':').append(port);
        }
        if (path != null && !path.isEmpty()) {
            if (!path.startsWith("/")) {
                sb.append('/');
            }
            sb.append(path);
        }
        return sb.toString();
    }
}
