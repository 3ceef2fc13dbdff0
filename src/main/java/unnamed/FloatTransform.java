/*
 * Declares a single function mapping one float fraction to another.
 */
package unnamed;

public interface FloatTransform {
    float transform(float fraction);
}
