// Stands in for Compose UI's content-capture manager: the ids last reported and the events still to send.
package unnamed;

import androidx.collection.IntSet;
import androidx.collection.MutableIntSet;

import java.util.ArrayList;

public class ContentCaptureTracker {
    public final TouchDispatchView view;
    public boolean active;
    public boolean appearPending;
    public long timestamp;
    /** Ids reported at the last check. */
    public final MutableIntSet idSet = new MutableIntSet();
    /** Ids present now. */
    public final MutableIntSet currentIdSet = new MutableIntSet();
    public final ArrayList pendingEvents = new ArrayList();
    public final ArrayList appearList = new ArrayList();
    public final Signal changeChannel = new Signal();

    public ContentCaptureTracker(TouchDispatchView view) {
        this.view = view;
    }

    public boolean isActive() {
        return active;
    }

    public IntSet currentIds() {
        return currentIdSet;
    }

    /** Adds the root to the appear list unless it is already there. */
    public void sendAppearEvents(Object rootNode, ArrayList list) {
        if (rootNode != null && !list.contains(rootNode)) {
            list.add(rootNode);
        }
    }

    public void updateCurrentIds(IntSet ids) {
        idSet.clear();
        idSet.addAll(ids);
    }

    /** Ends a check: the appear list is handed on with the pending events. */
    public void finishCheck() {
        pendingEvents.addAll(appearList);
        appearList.clear();
    }

    /** Takes the change notices; nothing reads them. */
    public static final class Signal {
        public void send(Object value) {
        }
    }
}
