/*
 * One-method contract for anything that reports a Class object it supplies.
 */
package unnamed;

public interface ClassProvider {
    Class getProvidedClass();
}
