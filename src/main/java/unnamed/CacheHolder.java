/*
 * Serves as a small holder whose storage object and count change meaning with the constructor used
 * and the methods called. As a set of longs, storage is a long array and count the number of used
 * slots; add, contains and remove keep values unique and packed from index zero. As a chain
 * collector, storage is a DispatchHolder array filled by addChain. As a memory cache, storage maps
 * keys to lists of weak references that put keeps ordered and cleanUpIfNecessary prunes, with
 * count acting as a call counter. As a dialog builder, storage holds dialog parameters and count
 * the theme that create uses.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CacheHolder {
    /**
     * Its runtime type must match the methods called on it: a long array, a DispatchHolder array,
     * a LinkedHashMap, DialogParams, an ArrayList or a PendingEntry; a non-null value of another
     * type fails with ClassCastException at the cast.
     */
    public Object storage;
    /**
     * Used as the element count, a call counter, a list cursor or a dialog theme, following the
     * same rule as storage.
     */
    public int count;

    public CacheHolder() {
    }

    public CacheHolder(StoredState storedState, int i) {
        this.storage = storedState;
        this.count = i;
    }

    /**
     * A value already present is ignored, so the array never holds duplicates. A full array grows
     * to at least double its length; a full array of 4 becomes 8, and one of length 0 becomes
     * length 1 through the i + 1 lower bound.
     */
    public final void add(long value) {
        if (contains(value)) {
            return;
        }
        int i = this.count;
        long[] values = (long[]) this.storage;
        if (i >= values.length) {
            long[] grown = Arrays.copyOf(values, Math.max(i + 1, values.length * 2));
            this.storage = grown;
            values = grown;
        }
        values[i] = value;
        if (i >= this.count) {
            this.count++;
        }
    }

    // adds every holder of the chain whose name is not stored yet
    public final void addChain(DispatchHolder dispatchHolder) {
        // Follows the next links to the end of the chain and compares each holder by name against
        // every stored one, so a name met twice is added only once and the holder stored first
        // keeps its slot.
        while (dispatchHolder != null) {
            boolean z = false;
            int i = 0;
            while (true) {
                if (i < this.count) {
                    // Both names are cast to String before comparing, so stored and incoming names
                    // must be strings.
                    if (((String) ((DispatchHolder[]) this.storage)[i].name).equals((String) dispatchHolder.name)) {
                        z = true;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            if (!z) {
                int i2 = this.count;
                DispatchHolder[] holders = (DispatchHolder[]) this.storage;
                if (i2 >= holders.length) {
                    // Grows by six slots at a time rather than doubling, copying only the count
                    // entries in use.
                    DispatchHolder[] grown = new DispatchHolder[holders.length + 6];
                    System.arraycopy(holders, 0, grown, 0, i2);
                    this.storage = grown;
                }
                ((DispatchHolder[]) this.storage)[this.count] = dispatchHolder;
                this.count++;
            }
            dispatchHolder = (DispatchHolder) dispatchHolder.next;
        }
    }

    // drops cleared references on every 11th call
    public final void cleanUpIfNecessary() {
        // count is a call counter here, not a size: the sweep runs only when the old value is 10,
        // after which the counter starts again at zero.
        int i = this.count;
        this.count = i + 1;
        if (i < 10) {
            return;
        }
        this.count = 0;
        Iterator it = ((LinkedHashMap) this.storage).values().iterator();
        while (it.hasNext()) {
            ArrayList arrayList = (ArrayList) it.next();
            // A list with zero or one entries is dropped when it is empty or its only referent has
            // been collected.
            if (arrayList.size() <= 1) {
                CachedRef cachedRef = (CachedRef) CollectionUtils.firstOrNull(arrayList);
                if ((cachedRef != null ? (Renderable) cachedRef.reference.get() : null) == null) {
                    it.remove();
                }
            } else {
                int size = arrayList.size();
                int removed = 0;
                for (int i2 = 0; i2 < size; i2++) {
                    // Each removal shifts later elements one place left, so the read position is
                    // the loop index minus removals so far; after removing index 0 of three
                    // entries, loop index 1 reads position 0.
                    int index = i2 - removed;
                    if (((CachedRef) arrayList.get(index)).reference.get() == null) {
                        arrayList.remove(index);
                        removed++;
                    }
                }
                // Keys whose lists end up empty are removed so the map keeps no keys without live
                // references.
                if (arrayList.isEmpty()) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Linear scan over the first count slots only; slots past count may still hold old values and
     * are ignored.
     */
    public final boolean contains(long j) {
        int i = this.count;
        for (int i2 = 0; i2 < i; i2++) {
            if (((long[]) this.storage)[i2] == j) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a StyledAlertDialog in the theme kept in count, from the DialogParams in storage. A
     * custom title view replaces both title and icon; otherwise the title text and icon go to the
     * controller and to its views if those already exist. A list view is inflated only when an
     * adapter is set, with the single-choice item layout when isSingleChoice is set. The dialog is
     * always cancelable and cancels on outside touch, with cancel and dismiss listeners cleared.
     */
    public final StyledAlertDialog create() {
        DialogParams params = (DialogParams) this.storage;
        CharSequence title = params.title;
        int theme = this.count;
        StyledAlertDialog dialog = new StyledAlertDialog(params.context, theme);
        View customTitle = params.customTitleView;
        DialogController controller = dialog.controller;
        if (customTitle != null) {
            controller.customTitleView = customTitle;
        } else {
            if (title != null) {
                controller.title = title;
                TextView titleView = controller.titleView;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            Drawable icon = params.icon;
            if (icon != null) {
                controller.icon = icon;
                ImageView iconView = controller.iconView;
                if (iconView != null) {
                    // 0 is View.VISIBLE; the icon view is shown only once an icon is present.
                    iconView.setVisibility(0);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }
        if (params.adapter != null) {
            RecycleListView listView = (RecycleListView) params.inflater.inflate(controller.listLayout, null);

            int layout = params.isSingleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
            ListAdapter adapter = params.adapter;
            if (adapter == null) {
                adapter = new ChoiceItemAdapter(params.context, layout, android.R.id.text1, null);
            }
            controller.adapter = adapter;
            controller.checkedItem = params.checkedItem;
            if (params.onClickListener != null) {
                // Item clicks go to ItemClickHandler, which receives both the params and the
                // controller.
                listView.setOnItemClickListener(new ItemClickHandler(params, controller));
            }
            if (params.isSingleChoice) {
                // 1 is ListView.CHOICE_MODE_SINGLE, so one row at a time can be checked.
                listView.setChoiceMode(1);
            }
            controller.listView = listView;
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogKeyListener keyListener = params.onKeyListener;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        return dialog;
    }

    /**
     * count is the cursor into the list; with the default constructor's one-element list and count
     * 1, this is false from the start.
     */
    public final boolean hasNext() {
        return this.count < ((ArrayList) this.storage).size();
    }

    public final boolean isSet() {
        // True when storage holds a non-null value; the cast never fails on null, so a null
        // storage simply counts as unset.
        return ((PendingEntry) this.storage) != null;
    }

    /**
     * Removes the first match by moving every later element one slot left and shrinking count;
     * values added through add are unique, so one removal clears the value. A value not found
     * leaves the array and count unchanged.
     */
    public final void remove(long j) {
        int i = this.count;
        for (int i2 = 0; i2 < i; i2++) {
            if (j == ((long[]) this.storage)[i2]) {
                int last = this.count - 1;
                while (i2 < last) {
                    long[] values = (long[]) this.storage;
                    int next = i2 + 1;
                    values[i2] = values[next];
                    i2 = next;
                }
                this.count--;
                return;
            }
        }
    }

    /**
     * Keeps each key's list ordered from newest to oldest timestamp. The new reference goes before
     * the first entry whose timestamp is not newer, or replaces that entry when it points to the
     * same renderable; if every entry is newer it is appended. Timestamps 30 and 10 with a new 20
     * give 30, 20, 10.
     */
    public final void put(MemoryCacheKey cacheKey, Renderable renderable, Map map, long j) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.storage;
        Object value = linkedHashMap.get(cacheKey);
        if (value == null) {
            value = new ArrayList();
            linkedHashMap.put(cacheKey, value);
        }
        ArrayList arrayList = (ArrayList) value;
        CachedRef cachedRef = new CachedRef(new WeakReference(renderable), map, j);
        if (!arrayList.isEmpty()) {
            int size = arrayList.size();
            boolean placed = false;
            for (int i = 0; i < size; i++) {
                CachedRef existing = (CachedRef) arrayList.get(i);
                if (j >= existing.timestamp) {
                    placed = true;
                    if (existing.reference.get() == renderable) {
                        arrayList.set(i, cachedRef);
                        break;
                    } else {
                        arrayList.add(i, cachedRef);
                        break;
                    }
                }
            }
            if (!placed) {
                arrayList.add(cachedRef);
            }
        } else {
            arrayList.add(cachedRef);
        }
        // Every put counts toward the periodic sweep of cleared references.
        cleanUpIfNecessary();
    }

    public CacheHolder(Context context) {
        // The theme is resolved from 0 first and resolved again for the wrapped context; count
        // keeps the first result for create.
        int theme = StyledAlertDialog.resolveDialogTheme(context, 0);
        this.storage = new DialogParams(new ContextThemeWrapper(context, StyledAlertDialog.resolveDialogTheme(context, theme)));
        this.count = theme;
    }

    public CacheHolder(int i) {
        // Kind 3 starts with count 255 and no storage; kind 5 sets up the empty map used by put;
        // any other kind sets up a one-element list of null with the cursor already past it.
        switch (i) {
            case 3:
                this.count = 255;
                this.storage = null;
                return;
            case 5:
                this.storage = new LinkedHashMap<>();
                return;
            default:
                this.count = 1;
                this.storage = Collections.singletonList(null);
                return;
        }
    }

    public CacheHolder(int i, ArrayList arrayList) {
        switch (i) {
            case 6:
                this.storage = arrayList;
                return;
            default:
                this.count = 0;
                this.storage = arrayList;
                return;
        }
    }
}
