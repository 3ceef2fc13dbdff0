package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cookie domains the login cookies are written to, each with the URL its cookies are set on.
 */
public final class CookieDomains {
    /** Domain to URL. */
    public static final Map byDomain;
    public static final Map DOMAIN_URLS;
    /** URL to domain. */
    public static final Map domainsByUrl;
    /** The URLs, in domain order. */
    public static final List urls;


    static {
        LinkedHashMap<String, String> domains = new LinkedHashMap<>();
        domains.put(".vendor.example", "https://account.vendor.example");
        byDomain = Collections.unmodifiableMap(domains);
        DOMAIN_URLS = byDomain;
        LinkedHashMap<String, String> inverse = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : domains.entrySet()) {
            inverse.put(entry.getValue(), entry.getKey());
        }
        domainsByUrl = Collections.unmodifiableMap(inverse);
        urls = Collections.unmodifiableList(new ArrayList<>(domains.values()));
    }

    private CookieDomains() {
    }
}
