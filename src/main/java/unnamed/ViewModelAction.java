/*
 * A Function1 whose kind, fixed at construction, picks which action of its ClockHost owner runs
 * when it is invoked. It always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewModelAction implements Function1 {

    public final ClockHost owner;
    public final int kind;

    public ViewModelAction(ClockHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        ClockHost owner = this.owner;
        // The argument must be a PackedOffset or null, or the cast throws.
        PackedOffset info = (PackedOffset) arg;

        // Kinds 0 and 1 skip a null action. Any kind other than 0 or 1 runs defaultAction only
        // when defaultActionEnabled is set, without a null check.
        switch (kind) {
            case 0 -> {
                Function0 supplier = owner.firstAction;
                if (supplier != null) {
                    supplier.invoke();
                }
            }
            case 1 -> {
                Function0 supplier = owner.secondAction;
                if (supplier != null) {
                    supplier.invoke();
                }
                // Kind 1 also calls perform(0) on the IntAction found under ServiceKey.ACTION_KEY,
                // after secondAction, when notifyService is set.
                if (owner.notifyService) {
                    IntAction adapter = (IntAction) Closeables.lookup(owner, ServiceKey.ACTION_KEY);
                    adapter.perform(0);
                }
            }
            default -> {
                if (owner.defaultActionEnabled) {
                    owner.defaultAction.invoke();
                }
            }
        }
        return result;
    }
}
