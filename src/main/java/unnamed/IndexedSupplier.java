package unnamed;

import android.content.Context;

import cn.norvavio.moffice.main.sign.KeystoreEcdsaSignHelper;

/**
 * A value source chosen by id. Id 23 generates a keystore key pair for a context and alias.
 */
public final class IndexedSupplier implements ValueSupplier, ValueSource {
    private final int id;
    private final Object first;
    private final Object second;

    /** Id 15 makes a new startup session id, id 16 a new trace (event) id. */
    public IndexedSupplier(int id) {
        this(id, null, null);
    }

    public IndexedSupplier(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        switch (id) {
            case 15:
                return java.util.UUID.randomUUID().toString();
            case 16:
                return java.util.UUID.randomUUID().toString().replace("-", "");
            case 23:

                return KeystoreEcdsaSignHelper.Companion.createKeystoreKeyPair((Context) first, (String) second);
            default:
                throw new IllegalStateException("Unknown supplier " + id);
        }
    }
}
