// Stand-in for Compose UI's Density.
package unnamed;

public interface ki0 {
    float getDensity();

    float getFontScale();
}
