/*
 * A continuation with public slots for a result, a first value, a density, an index, a length and
 * a label; resuming it stores the result, sets bit 31 of label and re-enters k80.a with itself.
 */
package unnamed;

public final class DensityIndexContinuation extends pc0 {
    public Object lastResult;
    public Object savedFirst;
    public Density2 savedDensity;
    public int savedIndex;
    public int savedLength;
    public final k80 owner;
    public int label;

    public DensityIndexContinuation(k80 owner, pc0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        this.label |= 0x80000000;
        return k80.a(this.owner, null, null, this);
    }
}
