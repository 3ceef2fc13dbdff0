/*
 * Stores two Object slots, host and receiver, which each group of methods reads as its own type,
 * so callers must use the constructor or setter that fills the slots those methods cast.
 * registerReceiver and unregisterReceiver read host as a context holder and receiver as the
 * broadcast receiver, and subclasses supply the filter and other callbacks. wrapMenuItem keeps a
 * lazily built cache in host and reads the Context from receiver. setIndexPair reuses a two-int
 * buffer in host, and getText and setTextAndData use the slots as a string and byte array.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

/**
 * host and receiver hold different types depending on the constructor and setter used. These
 * include int[2], AppCompatDelegateImpl, MenuItemCache, Context, String and byte[]. Each method casts
 * them to its own type.
 */
public abstract class MediaReceiverHelper {
    public Object host;
    public Object receiver;

    public MediaReceiverHelper() {
        // The default constructor preallocates the two-slot buffer that setIndexPair fills and
        // returns.
        this.host = new int[2];
    }

    public abstract void apply(Object obj, boolean z);

    // The config callbacks only take results, so these have neutral bodies: an empty filter
    // registers no receiver.
    public IntentFilter createFilter() {
        return new IntentFilter();
    }

    public int[] getIndexes(int i) {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public void onUpdate() {
    }

    public int[] getIndexesFor(int i) {
        return null;
    }

    public void registerReceiver() {
        // Any existing registration is dropped first, so a repeated call replaces the receiver
        // rather than adding another.
        this.unregisterReceiver();
        IntentFilter createFilter = this.createFilter();
        // With the default empty filter nothing is registered, and the unregister above leaves the
        // helper with no receiver.
        if (createFilter.countActions() == 0) {
            return;
        }
        // unregisterReceiver has just cleared this field, so a new receiver is built on every
        // registration.
        if (((ProcessMessageReceiver) this.receiver) == null) {
            this.receiver = new ProcessMessageReceiver(0, this);
        }
        ((AppCompatDelegateImpl) this.host).context.registerReceiver((ProcessMessageReceiver) this.receiver, createFilter);
    }

    public void unregisterReceiver() {
        ProcessMessageReceiver processMessageReceiver = (ProcessMessageReceiver) this.receiver;
        if (processMessageReceiver != null) {
            // An IllegalArgumentException for a receiver that was never registered is swallowed,
            // so the field is still cleared.
            try {
                ((AppCompatDelegateImpl) this.host).context.unregisterReceiver(processMessageReceiver);
            } catch (IllegalArgumentException unused) {
                // the receiver was not registered
            }
            this.receiver = null;
        }
    }

    public MediaReceiverHelper(AppCompatDelegateImpl contextHolder) {
        this.host = contextHolder;
    }

    public MenuItem wrapMenuItem(MenuItem menuItem) {
        MenuItem wrappedItem;
        // Items that are not a MenuItemWrapper pass through unchanged.
        if (!(menuItem instanceof MenuItemWrapper)) {
            return menuItem;
        }
        MenuItemWrapper menuItemWrapper = (MenuItemWrapper) menuItem;
        // The cache is created lazily, so host must be null or a MenuItemCache here, which is what
        // the Context constructor leaves.
        if (((MenuItemCache) this.host) == null) {
            this.host = new MenuItemCache(0);
        }
        MenuItemCache menuItemCache = (MenuItemCache) this.host;
        Object cached = menuItemCache.get(menuItemWrapper);
        // The first lookup builds a proxy and caches it, so later calls with the same wrapper
        // return that same proxy.
        if (cached == null) {
            wrappedItem =  new MenuItemProxy((Context) this.receiver, menuItemWrapper);
            menuItemCache.put(menuItemWrapper, wrappedItem);
        } else {
            wrappedItem = (MenuItem) cached;
        }
        return wrappedItem;
    }

    public int[] setIndexPair(int start, int end) {
        // Negative or equal bounds give null; (2, 5) writes 2 and 5 into the shared buffer and
        // returns it, so a later call overwrites what earlier callers hold.
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        int[] data = (int[]) this.host;
        data[0] = start;
        data[1] = end;
        return data;
    }

    public String getText() {
        String text = (String) this.receiver;
        if (text == null) {
            StringUtils2.throwUninitializedProperty("text");
            throw null;
        }
        return text;
    }

    public void setTextAndData(String text, byte[] data) {
        this.receiver = text;
        this.host = data;
    }

    public MediaReceiverHelper(Context context) {
        this.receiver = context;
    }

    public MediaReceiverHelper(int i) {
    }
}
