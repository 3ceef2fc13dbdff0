// Stands in for a library object that can be switched on and off.
package unnamed;

public interface Toggleable {
    void setActive(boolean active);
}
