package unnamed;

import cn.norvavio.moffice.main.sign.KeystoreEcdsaSignHelper;
import cn.norvavio.moffice.persistence.KSharedPreferences;

/**
 * A key pair kept in preferences: id 0 loads the stored pair (making one when none is stored),
 * id 1 generates a new local pair.
 */
public final class PreferencesKeySupplier implements ValueSupplier {
    private final KSharedPreferences preferences;
    private final int id;

    public PreferencesKeySupplier(KSharedPreferences preferences, int id) {
        this.preferences = preferences;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id == 0) {
            return KeystoreEcdsaSignHelper.Companion.loadKeyPairFromLocal(preferences);
        }
        return KeystoreEcdsaSignHelper.Companion.generateLocalKeyPairFallback(preferences);
    }
}
