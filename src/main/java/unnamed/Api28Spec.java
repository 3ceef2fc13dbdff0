/*
 * Two shared spec instances, DEFAULT and ALTERNATE, both built with SDK level 28.
 */
package unnamed;

public final class Api28Spec extends SpecBase {

    public static final Api28Spec DEFAULT = new Api28Spec(28);

    public static final Api28Spec ALTERNATE = new Api28Spec(28);

    public Api28Spec(int sdkLevel) {
        super(sdkLevel);
    }
}
