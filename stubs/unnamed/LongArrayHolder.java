// Stand-in for androidx.collection's shared empty long array.
package unnamed;

public final class LongArrayHolder {
    public static final long[] EMPTY = new long[0];

    private LongArrayHolder() {
    }
}
