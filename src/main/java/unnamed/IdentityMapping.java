/*
 * An oa0 whose a(long) returns its argument unchanged; the constructor only forwards its arguments
 * to oa0.
 */
package unnamed;

public final class IdentityMapping extends oa0 {
    public IdentityMapping(Span span, Span span2, int i) {
        super(span, span2, i);
    }

    @Override
    public final long a(long j) {
        return j;
    }
}
