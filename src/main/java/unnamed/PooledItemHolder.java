/*
 * Overrides d() to empty pool: when pool.e() is at most zero it nulls the array slots below
 * pool.d, then resets d to 0 and a to false; otherwise it reads f(0) and calls
 * PreconditionErrors.c().
 */
package unnamed;

public class PooledItemHolder extends gx3 {
    public static final q01 sentinel = new q01(1);
    public final ub3 pool = new ub3(0);

    @Override
    public final void d() {
        ub3 items = this.pool;
        if (items.e() <= 0) {
            int size = items.d;
            Object[] elements = items.c;
            for (int index = 0; index < size; index++) {
                elements[index] = null;
            }
            items.d = 0;
            items.a = false;
            return;
        }
        items.f(0).getClass();
        PreconditionErrors.c();
    }
}
