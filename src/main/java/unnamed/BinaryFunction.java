package unnamed;

/**
 * A function of two arguments returning any object. It also extends Animation.
 */
public interface BinaryFunction extends Animation {
   Object invoke(Object first, Object second);
}
