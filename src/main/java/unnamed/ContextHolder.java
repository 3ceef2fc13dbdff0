package unnamed;

import java.io.File;

public final class ContextHolder {
    /** The shared holder of the application context. */
    public static volatile ContextHolder instance;
    public Object values;

    /** Holds the application context the base libraries were started with. */
    public ContextHolder(int mask) {
        this.values = cn.syvofen.support.base.net.InternalGlobal.sContext;
    }

    public android.content.Context get() {
        return values instanceof android.content.Context ? (android.content.Context) values : null;
    }

    /** A growable copy of array (may be null) to add more values to. */
    public ContextHolder(long[] array) {
        GrowableLongArray list = new GrowableLongArray(array != null ? array.length + 16 : 16);
        if (array != null) {
            for (long value : array) {
                list.add(value);
            }
        }
        this.values = list;
    }

    public ContextHolder(android.view.View view) {
        this.values = view;
    }

    public ContextHolder(File dir) {

        this.values = dir;
    }

    /** The spring values (two floats and an optional vector) of an animation spec. */
    public ContextHolder(float f, float f2, ValueVector vector) {
        this.values = new Object[]{f, f2, vector};
    }

    /** A plain-text reply with the status and its reason as body, for the local-file requests. */
    public static android.webkit.WebResourceResponse errorResponse(int status, String reason) {
        return new android.webkit.WebResourceResponse("text/plain", "utf-8", status, reason, java.util.Collections.emptyMap(),
                new java.io.ByteArrayInputStream(reason.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }
}
