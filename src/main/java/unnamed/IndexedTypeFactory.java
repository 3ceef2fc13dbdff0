/*
 * Supplies a TypeNode for an index, as leading or trailing.
 */
package unnamed;

public interface IndexedTypeFactory extends TypeNode {
    TypeNode leadingFor(int i);

    TypeNode trailingFor(int i);
}
