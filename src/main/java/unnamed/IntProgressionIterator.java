/*
 * Yields ints from start toward finish in fixed steps, and stops after the value equal to finish
 * has been returned.
 */
package unnamed;

public final class IntProgressionIterator extends BaseIntIterator {
    public final int step;
    public final int last;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int start, int finish, int step) {
        this.step = step;
        this.last = finish;
        boolean valid = false;
        // An empty range, such as start 5, finish 3 and step 1, sets hasNext to false and parks
        // next at finish.
        if (step > 0 ? start <= finish : start >= finish) {
            valid = true;
        }

        this.hasNext = valid;
        this.next = !this.hasNext ? finish : start;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // Reaching last ends the iteration, and a further call throws. Example: start 0, finish 4,
        // step 2 yields 0, 2, 4.
        if (value == this.last) {
            if (this.hasNext) {
                this.hasNext = false;
                return value;
            }
            Preconditions.throwNoSuchElement();
            return 0;
        }
        this.next = this.step + value;
        return value;
    }
}
