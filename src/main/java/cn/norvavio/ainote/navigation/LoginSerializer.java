package cn.norvavio.ainote.navigation;

import unnamed.ClassRef;

public final class LoginSerializer {
    /**
     * Returns the shared generated serializer for Login; no per-call allocation.
     */
    public final ClassRef serializer() {
        return Login.$serializer.INSTANCE;
    }
}
