// Stands in for androidx.core's TypefaceCompat: the implementation in use.
package unnamed;

public final class TypefaceCompatHelper {
    public static final TypefaceHolder instance = new TypefaceHolder();

    private TypefaceCompatHelper() {
    }
}
