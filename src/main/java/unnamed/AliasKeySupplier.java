package unnamed;

import cn.norvavio.moffice.main.sign.KeystoreEcdsaSignHelper;

/**
 * A key pair source for an alias: id 0 loads the existing keystore entry, id 1 deletes it and
 * generates a new one.
 */
public final class AliasKeySupplier implements ValueSupplier {
    private final String alias;
    private final int id;

    public AliasKeySupplier(String alias, int id) {
        this.alias = alias;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id == 0) {
            return KeystoreEcdsaSignHelper.Companion.loadExistingKeystoreKeyPair(alias);
        }
        return KeystoreEcdsaSignHelper.Companion.deleteAliasAndRegenerateKeyPair(alias);
    }
}
