/*
 * Mutable serializable box for one boolean, read and written through its public field.
 */
package unnamed;

import java.io.Serializable;

/**
 * Wrapper around a <code>boolean</code> value.
 */
public final class BooleanHolder implements Serializable {
	public boolean value;

	public BooleanHolder() {
	}

	@Override
	public final String toString() {
		return String.valueOf(value);
	}
}
