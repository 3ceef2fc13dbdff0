/*
 * Decides whether a TLS peer's first certificate covers a host name. verify rejects non-ASCII
 * hosts and hands the first peer certificate to matchesCertificate. For an IP literal,
 * matchesCertificate compares normalized addresses with the IP subject alternative names. For
 * other hosts, it compares the name with the DNS entries using trailing-dot, lowercase and
 * single-label wildcard rules. getSubjectAltNames pulls the string entries of one type, and
 * isAsciiOnly compares UTF-8 byte length with char length.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertificateHostnameVerifier implements HostnameVerifier {

    /**
     * Shared instance; the class keeps no instance state, so callers can reuse it freely.
     */
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    /**
     * Each alternative-name entry is a list of a type tag and a value. Entries with fewer than two
     * elements, another tag or a null value are skipped. A certificate with no names, or one that
     * fails to parse, yields an empty list.
     */
    public static List getSubjectAltNames(X509Certificate x509Certificate, int i) {
        try {
            Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return EmptyLists.EMPTY;
            }
            ArrayList arrayList = new ArrayList();
            for (List<?> list : subjectAlternativeNames) {
                if (list != null && list.size() >= 2) {
                    if (StringUtils2.areEqual(list.get(0), Integer.valueOf(i))) {
                        Object value = list.get(1);
                        if (value != null) {
                            arrayList.add((String) value);
                        }
                    }
                }
            }
            return arrayList;
        } catch (CertificateParsingException unused) {
            return EmptyLists.EMPTY;
        }
    }

    // The UTF-8 encoded length equals the char count only for pure ASCII text.
    public static boolean isAsciiOnly(String string) {
        int length = string.length();
        int endIndex = string.length();
        if (endIndex >= 0) {
            if (endIndex > string.length()) {
                String message = StringConcat.builder("endIndex > string.length: ", endIndex, " > ").append(string.length()).toString();
                throw new IllegalArgumentException(message);
            }
            long byteCount = 0;
            int i = 0;
            while (i < endIndex) {
                char current = string.charAt(i);
                // Counts UTF-8 bytes per char: 1 below 128, 2 below 2048, 4 for a valid surrogate
                // pair (consuming both chars), 1 for a lone surrogate, and 3 otherwise. For
                // example, "a" gives 1 == 1 (true), while "é" gives 2 != 1 (false).
                if (current < 128) {
                    byteCount++;
                } else if (current < 2048) {
                    byteCount += 2;
                } else if (current >= 55296 && current <= 57343) {
                    int nextIndex = i + 1;
                    char next = nextIndex < endIndex ? string.charAt(nextIndex) : (char) 0;
                    // A high surrogate (55296–56319) must be followed by a low surrogate
                    // (56320–57343) to form a pair.
                    if (current <= 56319 && next >= 56320 && next <= 57343) {
                        byteCount += 4;
                        i += 2;
                    } else {
                        byteCount++;
                        i = nextIndex;
                    }
                    // The index has already been advanced, so the shared increment at the end of
                    // the loop is skipped.
                    continue;
                } else {
                    byteCount += 3;
                }
                i++;
            }
            return length == ((int) byteCount);
        }
        Errors.fail(StringConcat.concat("endIndex < beginIndex: ", endIndex, " < 0"));
        return false;
    }

    public static boolean matchesCertificate(String str, X509Certificate x509Certificate) {
        if (ByteConstants.IP_ADDRESS.matches(str)) {
            String canonicalAddress = HostNames.normalize(str);
            // Subject alternative name type 7 is an IP address
            List subjectAltNames = getSubjectAltNames(x509Certificate, 7);
            // With no IP-address entries, an IP literal cannot match; DNS names are never
            // consulted for it.
            if (subjectAltNames.isEmpty()) {
                return false;
            }
            Iterator iterator = subjectAltNames.iterator();
            while (iterator.hasNext()) {
                if (StringUtils2.areEqual(canonicalAddress, HostNames.normalize((String) iterator.next()))) {
                    return true;
                }
            }
            return false;
        }
        // Lowercasing is limited to ASCII hosts; verify only passes ASCII hosts here, so on that
        // path the host is always lowercased.
        if (isAsciiOnly(str)) {
            String lowerCase = str.toLowerCase(Locale.US);
            str = lowerCase;
        }
        // Subject alternative name type 2 is a DNS name
        List subjectAltNames = getSubjectAltNames(x509Certificate, 2);
        if (subjectAltNames.isEmpty()) {
            return false;
        }
        Iterator iterator = subjectAltNames.iterator();
        while (iterator.hasNext()) {
            String pattern = (String) iterator.next();
            boolean matches = false;
            // Rejects empty names, names with a leading dot, and names ending in "..", on both the
            // host side and the pattern side.
            if (str.length() != 0 && !StringExtensions.startsWith(str, ".", false) && !StringExtensions.endsWith(str, "..", false)
                    && pattern != null && pattern.length() != 0 && !StringExtensions.startsWith(pattern, ".", false)
                    && !StringExtensions.endsWith(pattern, "..", false)) {
                String host;
                // Appending a trailing dot makes "example.com" and "example.com." compare equal.
                if (!StringExtensions.endsWith(str, ".", false)) {
                    host = str.concat(".");
                } else {
                    host = str;
                }
                if (!StringExtensions.endsWith(pattern, ".", false)) {
                    pattern = pattern.concat(".");
                }
                if (isAsciiOnly(pattern)) {
                    String lowerCase2 = pattern.toLowerCase(Locale.US);
                    pattern = lowerCase2;
                }
                // A pattern without '*' must equal the host exactly. A wildcard pattern must start
                // with "*.", contain no other '*', be no longer than the host and not be just
                // "*.".
                if (!TextSearch.contains(pattern, "*", false)) {
                    matches = host.equals(pattern);
                } else if (StringExtensions.startsWith(pattern, "*.", false) && TextSearch.indexOf(pattern, '*', 1, 4) == -1
                        && host.length() >= pattern.length() && !"*.".equals(pattern)) {
                    // A wildcard only covers a single leftmost label
                    String suffix = pattern.substring(1);
                    // Example: pattern "*.example.com." gives suffix ".example.com.". Host
                    // "api.example.com." leaves prefix "api", which has no dot, so it matches.
                    // "a.b.example.com." leaves "a.b", whose dot blocks the match.
                    if (StringExtensions.endsWith(host, suffix, false)) {
                        int prefixLength = host.length() - suffix.length();
                        if (prefixLength <= 0 || TextSearch.lastIndexOf(host, '.', prefixLength - 1, 4) == -1) {
                            matches = true;
                        }
                    }
                }
            }
            if (matches) {
                return true;
            }
        }
        return false;
    }

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String str, SSLSession sSLSession) {
        // The getClass calls throw NullPointerException for a null host or session before any work
        // is done.
        str.getClass();
        sSLSession.getClass();
        try {
            // Non-ASCII host names are rejected outright rather than matched.
            if (!isAsciiOnly(str)) {
                return false;
            }
            // Index 0 is the peer's own certificate, which is the only one checked.
            Certificate certificate = sSLSession.getPeerCertificates()[0];
            certificate.getClass();
            return matchesCertificate(str, (X509Certificate) certificate);
        } catch (SSLException unused) {
            return false;
        }
    }
}
