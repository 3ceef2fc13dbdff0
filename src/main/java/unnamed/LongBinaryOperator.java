/*
 * Function that takes two long values and returns a long.
 */
package unnamed;

public interface LongBinaryOperator {
   long applyAsLong(long first, long second);
}
