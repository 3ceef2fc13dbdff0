package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A service known only by its URL: the address is built from url() and host().
 */
public abstract class ServiceTwo extends AbstractEndpoint {

    @Override
    public Endpoint address() {
        String url = url();
        if (url == null) {
            return null;
        }
        try {
            URL parsed = new URL(url);
            return new Endpoint(parsed.getPath(), parsed.getHost(), parsed.getProtocol(), false, parsed.getPort(), false);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    @Override
    public abstract String host();

    @Override
    public abstract String url();
}
