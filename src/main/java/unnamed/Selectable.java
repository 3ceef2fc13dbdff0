/*
 * Lets an object report whether it is selected.
 */
package unnamed;

public interface Selectable {
    boolean isSelected();
}
