package unnamed;

// Stand-in for Compose UI's drawing shapes and styles (Outline, DrawStyle): the common type.
public abstract class DrawSpec {
}
