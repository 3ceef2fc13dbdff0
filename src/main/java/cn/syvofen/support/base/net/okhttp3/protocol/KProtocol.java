package cn.syvofen.support.base.net.okhttp3.protocol;

/**
 * The library's own copy of okhttp3.Protocol; ProtocolUtil maps it across.
 */
public enum KProtocol {
    HTTP_1_0,
    HTTP_1_1,
    HTTP_2,
    SPDY_3,
    H2_PRIOR_KNOWLEDGE,
    QUIC
}
