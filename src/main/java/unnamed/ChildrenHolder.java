/*
 * Abstract holder of a mutable children list, whose subclasses decide acceptance, compatibility
 * and copying for a Location.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChildrenHolder {
    public ArrayList children;

    public abstract boolean accepts(Location event);

    public abstract ChildrenHolder copy();

    public abstract boolean isCompatible(Location event);
}
