package unnamed;

/**
 * Both kinds receive the same two functions and flags. The kind picks which render routine runs.
 */
public final class IntBinaryInvoker implements BinaryFunction {
    public final int kind;
    public final NoArgFunction first;
    public final NoArgFunction second;
    public final int flags;

    public IntBinaryInvoker(NoArgFunction firstFunction, NoArgFunction secondFunction, int flags, int kind) {
        this.kind = kind;
        this.first = firstFunction;
        this.second = secondFunction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        UnitResult unitResult = UnitResult.INSTANCE;
        int flags = this.flags;
        NoArgFunction secondFunction = this.second;
        NoArgFunction firstFunction = this.first;
        switch (kind) {
            case 0:
                ((Integer) obj2).intValue();
                // The low bit is always set on the stored flags before they pass through
                // changedFlags.
                KotlinClassHolder.render(firstFunction, secondFunction, (BridgeCallback) obj, Integers.changedFlags(flags | 1));
                return unitResult;
            default:
                ((Integer) obj2).intValue();
                InvokerHolder.render(firstFunction, secondFunction, (BridgeCallback) obj, Integers.changedFlags(flags | 1));
                return unitResult;
        }
    }
}
