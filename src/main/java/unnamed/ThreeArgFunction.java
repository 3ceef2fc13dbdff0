package unnamed;

/**
 * Takes three untyped arguments and returns an untyped result.
 */
public interface ThreeArgFunction extends Animation {
    Object invoke(Object p0, Object p1, Object p2);
}
