/*
 * Declares combining chains, dropping or looking up by key, and folding over elements.
 */
package unnamed;

public interface StepChain {

    StepChain plus(StepChain other);

    StepChain minusKey(Filter step);

    Effect get(Filter step);

    Object fold(BinaryFunction operation, Object initial);
}
