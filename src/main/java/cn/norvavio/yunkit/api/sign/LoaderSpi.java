package cn.norvavio.yunkit.api.sign;

import java.security.KeyPair;

/**
 * A source of the device ECDSA key pair; null when it has none.
 */
interface LoaderSpi {
    KeyPair load();
}
