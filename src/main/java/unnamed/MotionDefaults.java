/*
 * Static motion constants: standardEasing is the cubic curve (0.4, 0, 0.2, 1), and defaultPool is
 * a TaggedFunction built from 19.
 */
package unnamed;

public abstract class MotionDefaults {
    public static final CubicEasing standardEasing;
    public static final TaggedFunction defaultPool;

    static {
        CubicEasing easing = new CubicEasing(0.4f, 0.0f, 0.2f, 1.0f);
        standardEasing = easing;
        new CubicEasing(0.0f, 0.0f, 0.2f, 1.0f);
        new CubicEasing(0.4f, 0.0f, 1.0f, 1.0f);
        defaultPool = new TaggedFunction(19);
    }
}
