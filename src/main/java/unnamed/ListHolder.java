/*
 * Pairs an Observer with its own ArrayList of items, which is empty when constructed.
 */
package unnamed;

import java.util.ArrayList;

public final class ListHolder {

    public final Observer source;
    public final ArrayList items;

    public ListHolder(Observer observer) {
        this.source = observer;
        this.items = new ArrayList();
    }
}
