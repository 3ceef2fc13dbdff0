package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The kdu cross-process event handler: listeners per KduEvent, told by a ProcessMessageReceiver
 * of the events other processes broadcast.
 */
public final class EventHub {
    private static EventHub instance;

    public final HashMap<KduEvent, List<KduEventListener>> entries = new HashMap<>();
    public ProcessMessageReceiver receiver;
    private final HashMap<DataUpdateDispatcher, KduEventListener> dispatcherListeners = new HashMap<>();

    public static synchronized EventHub getInstance() {
        if (instance == null) {
            instance = new EventHub();
        }
        return instance;
    }

    /** Data-update dispatchers hear of the event through dispatchEvent. */
    public void subscribe(KduEvent event, DataUpdateDispatcher dispatcher) {
        KduEventListener listener;
        synchronized (this) {
            listener = dispatcherListeners.get(dispatcher);
            if (listener == null) {
                listener = dispatcher::dispatchEvent;
                dispatcherListeners.put(dispatcher, listener);
            }
        }
        addListener(event, listener);
    }

    public synchronized void addListener(KduEvent event, KduEventListener listener) {
        List<KduEventListener> list = entries.get(event);
        if (list == null) {
            list = new ArrayList<>();
            entries.put(event, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
        if (receiver == null) {
            registerReceiver();
        }
    }

    /** Without an application context nothing is registered, and the next listener tries again. */
    public void registerReceiver() {
        Context context = AppContextHolder.instance.context;
        if (context == null) {
            return;
        }
        receiver = new ProcessMessageReceiver(2, this);
        IntentFilter filter = new IntentFilter("action_cross_process_msg_onlyforkdu");
        int flags = Build.VERSION.SDK_INT > 33 ? Context.RECEIVER_EXPORTED : 0;
        try {
            context.registerReceiver(receiver, filter, context.getPackageName() + ".permission.KDU_CROSSPROCESS_RECEIVE", null, flags);
        } catch (Throwable e) {
            Log.e("CPEventHandler", "registerReceiver error " + Log.getStackTraceString(e));
        }
    }
}
