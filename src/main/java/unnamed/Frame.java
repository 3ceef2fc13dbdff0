package unnamed;

import java.io.Serializable;

/**
 * Kotlin's Ref.ObjectRef under the name its callers use: a mutable box that a lambda captures.
 */
public final class Frame implements Serializable {
    public Object value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
