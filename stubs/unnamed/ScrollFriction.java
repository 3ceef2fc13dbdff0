// Stands in for Compose foundation's platform scroll friction (ViewConfiguration's default).
package unnamed;

public final class ScrollFriction {
    public static final float DEFAULT = 0.015f;
}
