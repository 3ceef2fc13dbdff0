/*
 * Picks the signing key pair from the @SignVersion number. 1 uses v5 access/secret keys with the
 * session id, 2 a SignCookie, 3 a SignKeyPair2CCloud, 4 and 5 fixed shared key pairs, and 6 a
 * SignKDocOffice. A missing annotation or any other number falls back to the session's key pair,
 * or to SignKeyPair.EMPTY when there is no session.
 */
package cn.norvavio.yunkit.dynamic;

import cn.norvavio.yunkit.YunBase;
import cn.norvavio.yunkit.YunContext;
import cn.norvavio.yunkit.api.account.AccountQueryApi;
import cn.norvavio.yunkit.api.sign.AccountReqBuilder;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.session.SignCookie;
import cn.norvavio.yunkit.model.session.SignKDocOffice;
import cn.norvavio.yunkit.model.session.SignKeyPair;
import cn.norvavio.yunkit.model.session.SignKeyPair2CCloud;
import cn.norvavio.yunkit.runtime.SignVersion;

import unnamed.KeyPairProvider;

class SignVersionProcessor {

    public SignKeyPair process(YunContext yunContext, YunBase base,
                               SignVersion annSignVersion) {
        Session session = yunContext.getSession();

        if (annSignVersion != null && annSignVersion.version() == 1) {
            KeyPairProvider keyPairProvider;
            // A key pair provider on the YunBase takes priority over the context's provider.
            if (base != null && base.getKeyPairProvider() != null) {
                keyPairProvider = base.getKeyPairProvider();
            } else {
                keyPairProvider = yunContext.getKeyPairProvider();
            }
            // With no session the session id part is an empty string.
            return new SignKeyPair(keyPairProvider.getAccessKeyV5(),
                    keyPairProvider.getSecretKeyV5(), session != null ? session.getWpsSid() : "");
        } else if (annSignVersion != null && annSignVersion.version() == 2) {
            // Versions 2, 3 and 6 pass the session straight through, even when it is null.
            return new SignCookie(session);
        } else if (annSignVersion != null && annSignVersion.version() == 3) {
            return new SignKeyPair2CCloud(session);
        } else if (annSignVersion != null && annSignVersion.version() == 4) {
            return AccountReqBuilder.KEY_PAIR;
        } else if (annSignVersion != null && annSignVersion.version() == 5) {
            return AccountQueryApi.EMPTY_KEYPAIR;
        } else if (annSignVersion != null && annSignVersion.version() == 6) {
            return new SignKDocOffice(session);
        }

        return session != null ? session.getKeyPair()
                :
                SignKeyPair.EMPTY;
    }
}
