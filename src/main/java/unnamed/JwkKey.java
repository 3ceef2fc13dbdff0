package unnamed;

import java.security.PublicKey;

/**
 * A public JSON Web Key.
 */
public interface JwkKey {

    static BaseJwk parse(String json) {
        return BaseJwk.parse(json);
    }

    PublicKey toPublicKey();
}
