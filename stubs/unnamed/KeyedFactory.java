// Stands in for a library factory keyed by value: builds a node for a holder.
package unnamed;

public interface KeyedFactory {
    ResultNode create(Holder holder);
}
