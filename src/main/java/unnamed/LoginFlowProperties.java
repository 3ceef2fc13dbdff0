package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls LoginFlow again with exactly the arguments captured here, so the call can be repeated on
 * its own.
 */
public final class LoginFlowProperties implements Function2 {
    public final boolean enabled;
    public final Context context;
    public final Flow primaryStore;
    public final NativeLoginSdkCoordinator secondaryStore;
    public final LoginScreenState listener;
    public final FlowState formatter;
    public final Function0 labelA;
    public final Function0 labelB;
    public final Function0 labelC;
    public final Function0 labelD;
    public final Function0 labelE;
    public final int flags;
    public final int mode;
    public LoginFlowProperties(boolean enabled, Context context, Flow processor, NativeLoginSdkCoordinator nativeLoginSdkCoordinator, LoginScreenState stateHolder2, FlowState readOnlyStateFlow, Function0 labelA, Function0 labelB, Function0 labelC, Function0 labelD, Function0 labelE, int flags, int mode) {
        this.enabled = enabled;
        this.context = context;
        this.primaryStore = processor;
        this.secondaryStore = nativeLoginSdkCoordinator;
        this.listener = stateHolder2;
        this.formatter = readOnlyStateFlow;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed but not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on flags before updateChangedFlags, as Compose restart calls do to force
        // recomposition. mode goes through updateChangedFlags unchanged.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
        int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.mode);
        LoginScreens.LoginFlow(this.enabled, this.context, this.primaryStore, this.secondaryStore, this.listener, this.formatter, this.labelA, this.labelB, this.labelC, this.labelD, this.labelE, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
