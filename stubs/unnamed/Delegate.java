// Stands in for the library delegate interface that AbstractDelegate implements; nothing calls a member of it.
package unnamed;

public interface Delegate {
}
