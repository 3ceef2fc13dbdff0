// Stands in for Compose UI's derived vertical ruler of several rulers: kind 0 the least of their
// values, any other kind the greatest (Lists.mergedRulerValue).
package unnamed;

public final class ValueGroup implements BinaryFunction {
    public final Ruler[] rulers;
    public final int kind;

    public ValueGroup(Ruler[] rulers, int kind) {
        this.rulers = rulers;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object defaultValue) {
        return Lists.mergedRulerValue((RulerScope) scope, kind == 0, rulers, ((Number) defaultValue).floatValue());
    }
}
