// Stands in for Compose animation's Easing: maps an animation's fraction to its progress.
package unnamed;

public interface EasingCurve {
    float transform(float fraction);
}
