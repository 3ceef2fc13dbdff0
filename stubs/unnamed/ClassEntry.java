// Stands in for a library registry entry: a class and its marker.
package unnamed;

public class ClassEntry {
    public Class type;
    public KindTag tag;
}
