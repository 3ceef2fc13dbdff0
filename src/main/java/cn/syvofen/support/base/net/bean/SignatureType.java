package cn.syvofen.support.base.net.bean;

/**
 * none: no signature; requestOnly: the request is signed; twoWayCheck: the request is signed and
 * the response checksum is checked.
 */
public enum SignatureType {
    none,
    requestOnly,
    twoWayCheck
}
