/*
 * Holds five animated fields for one record, plus two static key sets built once from short
 * property names.
 */
package unnamed;

public final class RecordFields {
    public static final Holder OUTER_KEYS;
    public static final Holder PROPERTY_KEYS;
    public AnimatedValue header;
    public AnimatedNumber body;
    public AnimatedNumber footer;
    public AnimatedNumber meta;
    public AnimatedNumber extra;
    static {
        OUTER_KEYS = Holder.of("ef");

        PROPERTY_KEYS = Holder.of("nm", "v");
    }

}
