package unnamed;

import cn.norvavio.moffice.main.sign.KeystoreEcdsaSignHelper;

import java.security.KeyPair;

import kotlin.jvm.functions.Function1;

/**
 * A signing step handed a key pair. Id 4 signs data with the pair.
 */
public final class SignDataFunction implements Function1 {
    private final String data;
    private final int id;

    public SignDataFunction(String data, int id) {
        this.data = data;
        this.id = id;
    }

    @Override
    public Object invoke(Object keyPair) {
        switch (id) {
            case 4:
                return KeystoreEcdsaSignHelper.Companion.signDataWithPair(data, (KeyPair) keyPair);
            default:
                throw new IllegalStateException("Unknown sign function " + id);
        }
    }
}
