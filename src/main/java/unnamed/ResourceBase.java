/*
 * Abstract Base subclass with no members, serving only as a shared supertype.
 */
package unnamed;

public abstract class ResourceBase extends Base {

}
