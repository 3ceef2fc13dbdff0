package unnamed;

/**
 * Stand-in for material3's ripple indication factory: bounded or not, and its colour (a packed
 * ColorValue long); nothing is drawn.
 */
public final class BoundedColorStyle implements ProviderFactory {
    public final long color;
    public final boolean bounded;

    public BoundedColorStyle(long color, boolean bounded) {
        this.color = color;
        this.bounded = bounded;
    }
}
