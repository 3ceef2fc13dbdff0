/*
 * Provides a single shared instance of StringUtils2 and adds no behavior of its own.
 */
package unnamed;

public final class DefaultStringUtils extends StringUtils2 {
    public static final DefaultStringUtils INSTANCE = new DefaultStringUtils();
}
