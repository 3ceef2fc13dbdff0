// Stands in for the callback (kind 8) a back stack entry's saved-state registry runs when it is attached.
package unnamed;

public final class EntryCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final BackStackEntry entry;

    public EntryCallback(int kind, BackStackEntry entry) {
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
