// Stand-in for a Compose library's composition-local holder (unserved).
package unnamed;

public final class GammaLocals {
    public static final ValueProducer2 LOCAL = new ValueProducer2(new LoginSdkTask(9));
}
