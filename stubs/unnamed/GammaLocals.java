// Stand-in for a Compose library's composition-local holder (unserved).
package unnamed;

public final class GammaLocals {
    public static final DynamicCompositionLocal LOCAL = new DynamicCompositionLocal(new LoginSdkTask(9));
}
