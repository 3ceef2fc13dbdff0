/*
 * Consumer that routes a CallbackResult by kind. Kind 0 hands it to a Responder and substitutes a
 * CallbackResult of -3 for null. Any other kind uses the target as a key into the shared pending
 * registry and fans the result out to the listeners stored there.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class CallbackDispatcher implements Consumer {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CallbackResult result = (CallbackResult) obj;
                if (result == null) {
                    result = new CallbackResult(-3);
                }
                ((Responder) target).respond(result);
                return;
            default:
                ArrayList listeners;
                int index;
                CallbackResult value = (CallbackResult) obj;
                // The list is looked up and removed under the registry lock, then notified after
                // the lock is released. Because of the removal, a second result for the same key
                // finds nothing and returns.
                synchronized (CallbackRegistry.lock) {
                    MenuItemCache menuItemCache = CallbackRegistry.pending;
                    listeners = (ArrayList) menuItemCache.get((String) target);
                    if (listeners == null) {
                        return;
                    }
                    menuItemCache.remove((String) target);
                    index = 0;
                }
                while (index < listeners.size()) {
                    ((Consumer) listeners.get(index)).accept(value);
                    index++;
                }
                return;
        }
    }
}
