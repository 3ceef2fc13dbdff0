package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The cloud cross-process event handler of the login core: listeners per UserEvent, events sent
 * as package-scoped broadcasts and told to the listeners by a CloudEventReceiver.
 */
public class CloudEventHandler {
   public static volatile CloudEventHandler instance;
   public Object helper;
   public Object target;

   /**
    * Leaves helper and target null, so the caller must fill them, as getInstance does.
    */
   public CloudEventHandler() {
   }

   /**
    * helper is a map from UserEvent to listener lists. It is filled before the instance is
    * published.
    */
   public static CloudEventHandler getInstance() {
      if (instance == null) {
         synchronized (CloudEventHandler.class) {
            if (instance == null) {
               CloudEventHandler created = new CloudEventHandler();
               created.helper = new HashMap<>();
               instance = created;
            }
         }
      }
      return instance;
   }

   /**
    * The event travels as its ordinal, so sender and receiver must share the same UserEvent order.
    * A null context sends nothing.
    */
   public synchronized void sendCloudEvent(Context context, UserEvent event) {
      Intent intent = new Intent();
      intent.putExtra("intent_event_cloud_name", event.ordinal());
      intent.setAction("action_cross_process_msg_onlyforcloud");
      if (context != null) {
         if (TextUtils.isEmpty(intent.getPackage())) {
            intent.setPackage(context.getPackageName());
         }
         // Only receivers holding this package-scoped permission get the broadcast.
         context.sendBroadcast(intent, context.getPackageName() + ".permission.CLOUD_CROSSPROCESS_RECEIVE");
      }
   }

   /**
    * Replaces target with a new receiver on every call. Without an application context nothing is
    * registered and target stays null, so the next addListener tries again.
    */
   public void registerCloudReceiver() {
      Context context = AppContextHolder.instance.context;
      if (context != null) {
         this.target = new CloudEventReceiver(this);
         IntentFilter filter = new IntentFilter("action_cross_process_msg_onlyforcloud");
         CloudEventReceiver receiver = (CloudEventReceiver) this.target;
         if (receiver != null) {
            // From API 34 an export flag must be given for non-system broadcasts. 2 is
            // Context.RECEIVER_EXPORTED.
            int flags = Build.VERSION.SDK_INT > 33 ? 2 : 0;
            try {
               context.registerReceiver(receiver, filter, context.getPackageName() + ".permission.CLOUD_CROSSPROCESS_RECEIVE", null,
                     flags);
               return;
            } catch (Throwable e) {
               Log.e("BaseCloudCPEventHandler",
                     "aseCloudCPEventHandler.registerReceiver error " + Log.getStackTraceString(e));
               return;
            }
         }
      }
   }

   /**
    * The same listener is added only once per event. The first listener added triggers receiver
    * registration.
    */
   public synchronized void addListener(UserEvent event, EventRegistry listener) {
      if (!((HashMap) this.helper).containsKey(event)) {
         ((HashMap) this.helper).put(event, new ArrayList<>());
      }

      List list = (List) ((HashMap) this.helper).get(event);
      if (!list.contains(listener)) {
         list.add(listener);
      }

      if ((CloudEventReceiver) this.target == null) {
         this.registerCloudReceiver();
      }
   }

   /**
    * Only the on_kso_sid_update list is touched. An unknown listener changes nothing, and
    * exceptions are swallowed.
    */
   public synchronized void removeSidListener(EventRegistry listener) {
      UserEvent sidUpdate = UserEvent.on_kso_sid_update;
      HashMap listeners = (HashMap) this.helper;
      try {
         if (listeners.containsKey(sidUpdate)) {
            List list = (List) listeners.get(sidUpdate);
            if (list != null) {
               list.remove(listener);
               return;
            }
         }
         return;
      } catch (Exception e) {
         e.getMessage().getClass();
         return;
      }
   }

   /**
    * Removes the listener from the event's list; an unknown event or listener changes nothing.
    */
   public synchronized void removeListener(UserEvent event, EventRegistry listener) {
      List list = (List) ((HashMap) this.helper).get(event);
      if (list != null) {
         list.remove(listener);
      }
   }
}
