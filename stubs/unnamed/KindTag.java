// Stands in for a library marker object registered per class, told apart by its id.
package unnamed;

public final class KindTag {
    public final int id;

    public KindTag(int id) {
        this.id = id;
    }
}
