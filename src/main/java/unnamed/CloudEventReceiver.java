package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Receives the cloud cross-process broadcasts of a CloudEventHandler and tells its listeners.
 */
public final class CloudEventReceiver extends BroadcastReceiver {
	public final Object target;

	public CloudEventReceiver(Object target) {
		this.target = target;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onReceive(Context context, Intent intent) {
		HashMap hashMap;
		int index = 0;
		hashMap = (HashMap)((CloudEventHandler)this.target).helper;
		// Only the cloud action is handled here; a null intent or any other action is
		// ignored.
		if (intent != null && "action_cross_process_msg_onlyforcloud".equals(intent.getAction())) {
			// An out-of-range ordinal or a payload of the wrong class throws inside this
			// try and is only logged, so one bad message cannot break the receiver.
			try {
				Parcelable parcelableC = intent.getParcelableExtra("intent_invalue_cloud_data");
				// -1 marks a missing event extra, and then nothing is dispatched.
				int intC = intent.getIntExtra("intent_event_cloud_name", -1);
				if (intC != -1) {
					UserEvent userEvent = UserEvent.values()[intC];
					// A CloudEventData payload carrying the remove-all event drops every
					// listener registered for the event named by its ordinal. No listener
					// is notified in that case.
					if (parcelableC instanceof CloudEventData && UserEvent.private_remove_all_target_event.equals(userEvent)) {
						CloudEventData data = (CloudEventData) parcelableC;
						UserEvent uE = UserEvent.values()[data.eventOrdinal];
						synchronized (this.target) {
							Objects.toString(uE);
							Objects.toString(hashMap);
							if (uE != null) {
								hashMap.remove(uE);
							}
							Objects.toString(uE);
							Objects.toString(hashMap);
						}
					} else {
						ArrayList arrayList = null;
						synchronized (this.target) {
							List list = (List) hashMap.get(userEvent);
							if (list != null) {
								// Iterating a copy lets listeners change the registry during
								// dispatch without disturbing this loop.
								arrayList = new ArrayList(list);
							}
						}
						if (arrayList != null) {
							for (; index < arrayList.size(); index++) {
								((EventRegistry) arrayList.get(index)).run(parcelableC);
							}
						}
					}
				}
			} catch (Throwable throwable) {
				throwable.printStackTrace();
				throwable.getMessage();
			}
		}
	}
}
