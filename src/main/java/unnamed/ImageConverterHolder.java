package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Owns the one image conversion job that may run at a time. */
public final class ImageConverterHolder {
    public final AtomicReference currentTask = new AtomicReference();
}
