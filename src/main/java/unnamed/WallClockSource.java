package unnamed;

/**
 * The wall clock, in milliseconds.
 */
public final class WallClockSource implements ValueSource {
    public static final WallClockSource INSTANCE = new WallClockSource();

    private WallClockSource() {
    }

    @Override
    public Object invoke() {
        return System.currentTimeMillis();
    }
}
