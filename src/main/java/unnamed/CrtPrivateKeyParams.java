/*
 * Immutable, serializable holder for three encoded values of a private key in CRT form: a prime
 * factor, its CRT exponent and the CRT coefficient.
 */
package unnamed;

import java.io.Serializable;

public final class CrtPrivateKeyParams implements Serializable {
    public final EncodedText prime;
    public final EncodedText primeExponent;
    public final EncodedText crtCoefficient;

    /**
     * Arguments are checked in field order, and the first null one is reported through
     * CoroutineErrors.fail with a message naming it.
     */
    public CrtPrivateKeyParams(EncodedText prime1, EncodedText primeExponent1, EncodedText crtCoefficient1) {
        if (prime1 == null) {
            CoroutineErrors.fail("The prime factor must not be null");
            throw null;
        }
        this.prime = prime1;

        if (primeExponent1 == null) {
            CoroutineErrors.fail("The factor CRT exponent must not be null");
            throw null;
        }
        this.primeExponent = primeExponent1;

        if (crtCoefficient1 == null) {
            CoroutineErrors.fail("The factor CRT coefficient must not be null");
            throw null;
        }
        this.crtCoefficient = crtCoefficient1;
    }
}
