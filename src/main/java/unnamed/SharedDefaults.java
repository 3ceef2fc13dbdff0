package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SharedDefaults {
   /**
    * Starts at Defaults.DEFAULT. Replace it through the atomic reference so that threads see one
    * value.
    */
   public static final AtomicReference defaultRef = new AtomicReference<>(Defaults.DEFAULT);
}
