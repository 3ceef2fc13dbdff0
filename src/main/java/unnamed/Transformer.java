/*
 * Single-method function mapping a value to another value of the same type.
 */
package unnamed;

public interface Transformer<Value> {

    public Value transform(Value value);
}
