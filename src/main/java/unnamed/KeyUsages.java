/*
 * Maps each key purpose to the set of operations allowed for it. SIGNATURE allows SIGN and VERIFY.
 * ENCRYPTION allows ENCRYPT, DECRYPT, WRAP_KEY and UNWRAP_KEY.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Allowed key operations per key purpose.
 */
public abstract class KeyUsages {
    /**
     * The map is read-only and filled once at class load. Looking up a purpose that is not one of
     * the two keys returns null.
     */
    public static final Map ALLOWED_USAGES;

    static {
        HashMap hashMap = new HashMap();
        HashSet hashSet = new HashSet(Arrays.asList(new KeyOp[]{KeyOp.SIGN, KeyOp.VERIFY}));
        KeyPurpose signing = KeyPurpose.SIGNATURE;
        hashMap.put(signing, hashSet);
        HashSet hashSet2 = new HashSet(Arrays.asList(new KeyOp[]{KeyOp.ENCRYPT, KeyOp.DECRYPT, KeyOp.WRAP_KEY, KeyOp.UNWRAP_KEY}));
        KeyPurpose encryption = KeyPurpose.ENCRYPTION;
        hashMap.put(encryption, hashSet2);
        ALLOWED_USAGES = Collections.unmodifiableMap(hashMap);
    }
}
