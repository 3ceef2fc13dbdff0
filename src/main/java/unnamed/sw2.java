package unnamed;

/** A result as compiled code boxes it: a holds the value, or an rw2 for a failure. */
public final class sw2 {
    public final Object a;

    public sw2(Object a) {
        this.a = a;
    }

    /** The failure's exception, or null for a value. */
    public static Throwable a(Object result) {
        return result instanceof rw2 ? ((rw2) result).exception : null;
    }
}
