package cn.norvavio.ainote.navigation;

import unnamed.ClassRef;

public final class OnlineWebViewSerializer {
    /**
     * Returns the shared generated serializer for OnlineWebView; no per-call allocation.
     */
    public final ClassRef serializer() {
        return OnlineWebView.$serializer.INSTANCE;
    }
}
