package unnamed;

/** A source of the current time in milliseconds, as a Number. */
public interface Clock {
    Object now();

    default long nowMillis() {
        return ((Number) now()).longValue();
    }

    /** The factor the clock's readers scale their distances by; 1 unless a clock says otherwise. */
    default float scale() {
        return 1f;
    }
}
