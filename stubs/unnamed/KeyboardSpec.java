package unnamed;

/**
 * Stand-in for Compose foundation's KeyboardOptions (keyboard type and the default-argument
 * mask; only carried along).
 */
public final class KeyboardSpec {
    public final int keyboardType;
    public final int mask;

    public KeyboardSpec(int keyboardType, int mask) {
        this.keyboardType = keyboardType;
        this.mask = mask;
    }
}
