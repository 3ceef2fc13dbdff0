/*
 * Immutable holder that exposes one fixed boolean both as a ValueSource and as a Compose State,
 * boxing it on each getValue.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class BooleanValue implements ValueSource, State {

    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
