/*
 * Subclass of TaggedValue whose shared DEFAULT instance is built with size 28.
 */
package unnamed;

public final class SizedSingleton extends TaggedValue {
    public static final SizedSingleton DEFAULT = new SizedSingleton(28);

    public SizedSingleton(int size) {
        super(size);
    }

}
