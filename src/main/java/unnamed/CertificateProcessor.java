/*
 * Declares one operation that maps an X509 certificate to another.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateProcessor {
    X509Certificate process(X509Certificate originalCert);
}
