package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

/**
 * Keeps two ordered lists of scope strings that apply only to currentScope. All methods except
 * setScope are synchronized.
 */
public abstract class ScopeHistory {
    public static final String DEFAULT_SCOPE = NetworkHosts.PRIMARY.getHost();
    public static final String SCOPE_A = NetworkHosts.MIRROR_ONE.getHost();
    public static final String SCOPE_B = NetworkHosts.MIRROR_TWO.getHost();
    public static final String SCOPE_C = NetworkHosts.MIRROR_THREE.getHost();
    public static final String SCOPE_E = NetworkHosts.MIRROR_FOUR.getHost();
    public static final String SCOPE_F = NetworkHosts.MIRROR_FIVE.getHost();
    public static final String SCOPE_G = NetworkHosts.MIRROR_SIX.getHost();
    public Timer timer;
    public AbstractList primaryItems = new LinkedList<>();
    public AbstractList secondaryItems = new LinkedList<>();
    public String currentScope = ScopeHistory.DEFAULT_SCOPE;

    /**
     * The timer is cancelled and dropped as well, so a later clear finds it null.
     */
    public final synchronized void clear() {
        this.primaryItems.clear();
        this.secondaryItems.clear();
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
    }

    public final synchronized List getItems(String scope, int count, boolean primary) {
        // A scope other than the current one gets a one-element list holding itself, and both
        // lists stay untouched.
        if (this.currentScope.equals(scope)) {
            if (primary) {
                return takeItems(this.primaryItems, count, scope);
            }
            return takeItems(this.secondaryItems, count, scope);
        }
        return Arrays.asList(scope);
    }

    public final synchronized ArrayList takeItems(AbstractList list, int count, String scope) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        // Takes at most count items from the front, and none when count is zero or negative. For
        // example, [x, y, z] with 2 gives [x, y].
        arrayList.addAll(list.subList(0, Math.max(0, Math.min(count, list.size()))));
        // make sure the given scope is part of the result
        if (!arrayList.contains(scope) && arrayList.size() > 1) {
            arrayList.remove(arrayList.size() - 1);
            arrayList.add(scope);
        }
        return arrayList;
    }

    /**
     * Each list is shuffled and the scope is put in front. An earlier copy of the scope is not
     * removed, so it can appear twice. Storing is left to persist.
     */
    public final void setScope(String scope) {
        this.currentScope = scope;
        Collections.shuffle(this.primaryItems);
        this.primaryItems.add(0, this.currentScope);
        Collections.shuffle(this.secondaryItems);
        this.secondaryItems.add(0, this.currentScope);
        persist();
    }

    public final synchronized boolean isEmpty() {
        // Emptiness is judged by the primary list only.
        return this.primaryItems.size() == 0;
    }

    public final synchronized void moveToBack(String scope, String item, boolean primary) {
        if (this.currentScope.equals(scope)) {
            // When primary is false, or the item is missing from the primary list, the secondary
            // list is tried.
            if (primary && this.primaryItems.contains(item)) {
                moveItem(this.primaryItems, item, false);
            } else if (this.secondaryItems.contains(item)) {
                moveItem(this.secondaryItems, item, false);
            }
        }
    }

    public final synchronized void moveToFront(String scope, String item, boolean primary) {
        if (this.currentScope.equals(scope)) {
            if (primary && this.primaryItems.contains(item)) {
                moveItem(this.primaryItems, item, true);
            } else if (this.secondaryItems.contains(item)) {
                moveItem(this.secondaryItems, item, true);
            }
        }
    }

    public final synchronized void moveItem(AbstractList list, String item, boolean toFront) {
        if (list != null && list.size() != 0 && item != null) {
            // Only the first occurrence is removed before the item is re-added at the chosen end.
            list.remove(item);
            if (toFront) {
                list.add(0, item);
            } else {
                list.add(item);
            }
        }
    }

    /**
     * Called at the end of setScope; subclasses decide where the lists go.
     */
    public abstract void persist();
}
