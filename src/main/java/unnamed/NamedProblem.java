/*
 * A MatrixMath subtype that carries only an immutable name string.
 */
package unnamed;

public final class NamedProblem extends MatrixMath {

    public final String name;

    public NamedProblem(String name) {
        this.name = name;
    }
}
