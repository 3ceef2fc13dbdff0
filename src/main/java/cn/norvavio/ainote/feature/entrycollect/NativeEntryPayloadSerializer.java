package cn.norvavio.ainote.feature.entrycollect;

import unnamed.ClassRef;

public final class NativeEntryPayloadSerializer {
    /**
     * Returns the shared generated serializer for NativeEntryPayload; no per-call allocation.
     */
    public final ClassRef serializer() {
        return NativeEntryPayload.$serializer.INSTANCE;
    }
}
