package unnamed;

import android.content.Context;

/**
 * Calls LoginFlow again with exactly the arguments captured here, so the call can be repeated on
 * its own.
 */
public final class ComposeLambda3 implements BinaryFunction {
    public final boolean enabled;
    public final Context context;
    public final Processor primaryStore;
    public final NativeLoginSdkCoordinator secondaryStore;
    public final StateHolder2 listener;
    public final ReadOnlyStateFlow formatter;
    public final Supplier2 labelA;
    public final Supplier2 labelB;
    public final Supplier2 labelC;
    public final Supplier2 labelD;
    public final Supplier2 labelE;
    public final int flags;
    public final int mode;
    public ComposeLambda3(boolean enabled, Context context, Processor processor, NativeLoginSdkCoordinator nativeLoginSdkCoordinator, StateHolder2 stateHolder2, ReadOnlyStateFlow readOnlyStateFlow, Supplier2 labelA, Supplier2 labelB, Supplier2 labelC, Supplier2 labelD, Supplier2 labelE, int flags, int mode) {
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
        LoginScreens.LoginFlow(this.enabled, this.context, this.primaryStore, this.secondaryStore, this.listener, this.formatter, this.labelA, this.labelB, this.labelC, this.labelD, this.labelE, (Composer) composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
