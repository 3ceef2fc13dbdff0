/*
 * Holds a list of items with a label character, a probability, a rime and a suffix.
 */
package unnamed;

public final class KeyBundle {
    public final java.util.ArrayList items;
    public final char label;
    public final double prob;
    public final java.lang.String rime;
    public final java.lang.String suffix;

    public KeyBundle(java.util.ArrayList arrayList, char c2, double d, java.lang.String str, java.lang.String str2) {
        this.items = arrayList;
        this.label = c2;
        this.prob = d;
        this.rime = str;
        this.suffix = str2;
    }

    /**
     * Folds label times 31 with str through IoUtils.hashCombineString, then adds str2's hash; str2
     * must be non-null.
     */
    public static int combineHashes(char c2, java.lang.String str, java.lang.String str2) {
        return str2.hashCode() + IoUtils.hashCombineString(c2 * 31, str, 31);
    }

    @Override
    public final int hashCode() {
        // Only label, suffix and rime enter the hash; items and prob do not. suffix goes in as str
        // and rime as str2.
        return combineHashes(this.label, this.suffix, this.rime);
    }
}
