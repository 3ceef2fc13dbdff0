package unnamed;

import android.content.Context;

import cn.norvavio.moffice.main.sign.KeystoreEcdsaSignHelper;

/**
 * A value source chosen by id. Id 23 generates a keystore key pair for a context and alias.
 */
public final class IndexedSupplier implements ValueSupplier {
    private final int id;
    private final Object first;
    private final Object second;

    public IndexedSupplier(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        switch (id) {
            case 23:
                return KeystoreEcdsaSignHelper.Companion.createKeystoreKeyPair((Context) first, (String) second);
            default:
                throw new IllegalStateException("Unknown supplier " + id);
        }
    }
}
