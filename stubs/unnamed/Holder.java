// Stands in for the library holder that KeyedFactory builds its nodes for.
package unnamed;

public class Holder {
}
