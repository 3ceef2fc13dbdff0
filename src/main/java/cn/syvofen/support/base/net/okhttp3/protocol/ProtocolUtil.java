/*
 * Maps the library's own KProtocol enum values onto OkHttp's Protocol enum one by one, so request
 * settings can be passed to an OkHttp client.
 */
package cn.syvofen.support.base.net.okhttp3.protocol;

import okhttp3.Protocol;

public class ProtocolUtil {

    public static Protocol tranfromToOKHttpProtocol(KProtocol kProtocol) {
        if (KProtocol.HTTP_1_0 == kProtocol) {
            return Protocol.HTTP_1_0;
        }
        if (KProtocol.HTTP_1_1 == kProtocol) {
            return Protocol.HTTP_1_1;
        }
        if (KProtocol.HTTP_2 == kProtocol) {
            return Protocol.HTTP_2;
        }
        if (KProtocol.SPDY_3 == kProtocol) {
            return Protocol.SPDY_3;
        }
        if (KProtocol.H2_PRIOR_KNOWLEDGE == kProtocol) {
            return Protocol.H2_PRIOR_KNOWLEDGE;
        }
        // Any value not matched above, null included, falls through to QUIC.
        return Protocol.QUIC;
    }
}
