// Stand-in for a Compose library's composition-local holder (unserved): its static local, no default value.
package unnamed;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public final class EpsilonLocals {
    public static final StaticProvidableCompositionLocal LOCAL = new StaticProvidableCompositionLocal(new LoginSdkTask(14));
}
