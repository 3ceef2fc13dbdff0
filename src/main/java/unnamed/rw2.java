package unnamed;

/** The failure an sw2 holds. */
public final class rw2 {
    public final Throwable exception;

    public rw2(Throwable exception) {
        this.exception = exception;
    }
}
