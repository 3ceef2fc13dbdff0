package unnamed;

// Stand-in for Compose runtime's change-list Operation: its int and object argument counts and the step it runs.
public abstract class BasePhase {
    public final int ints;
    public final int objects;
    public final int kind;

    protected BasePhase(int ints, int objects, int kind) {
        this.ints = ints;
        this.objects = objects;
        this.kind = kind;
    }

    public abstract void execute(SelectionInfo selection, ComposerOps ops, TableWriter writer, Scope scope, Flags flag);
}
