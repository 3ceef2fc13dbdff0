// Stand-in for Lottie's JsonReader.Options: the names a reader selects between.
package unnamed;

public final class KeyTable {
    public final String[] names;

    private KeyTable(String[] names) {
        this.names = names;
    }

    public static KeyTable of(String... names) {
        return new KeyTable(names.clone());
    }

    /** The index of name, or -1. */
    public int indexOf(String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
