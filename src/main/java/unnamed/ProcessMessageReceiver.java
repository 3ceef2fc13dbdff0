/*
 * Broadcast receiver whose type, fixed at construction, picks the branch in onReceive; the target
 * object supplies the state that branch works on. The cross-process branch reads an event index
 * and a payload from the intent. It then either removes a whole event from the EventHub registry
 * or notifies that event's listeners. The network branch asks the CallDispatcher to check report
 * uploads once the NetworkInfo extra shows a connection.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * One receiver class serves three roles picked by type: 0 forwards to a BroadcastTarget, 2
 * dispatches cross-process kdu events (cloud events go to CloudEventReceiver), and any other value
 * reacts to network state. target must match
 * the cast used for its type.
 */
public final class ProcessMessageReceiver extends BroadcastReceiver {
	public final int type;
	public final Object target;

	public ProcessMessageReceiver(int type, Object target) {
		this.type = type;
		this.target = target;
	}


	@SuppressWarnings("unchecked")
	@Override
	public final void onReceive(Context context, Intent intent) {
		HashMap hashMap;
		int index = 0;
		switch(this.type) {
			case 0: {
				((BroadcastTarget) this.target).onBroadcast();
				break;
			}
			case 2: {
				// The registry maps each KduEvent to its listener list, and this is the EventHub's
				// own map, so any removal here is visible there.
				hashMap = (HashMap)((EventHub)this.target).entries;
				if (intent != null && "action_cross_process_msg_onlyforkdu".equals(intent.getAction())) {
					try {
						Parcelable parcelableC1 = intent.getParcelableExtra("intent_invalue_kdu_data");
						// A missing name extra gives -1, and entries.get(-1) then throws; the
						// catch below turns that into a log line.
						int eventN = intent.getIntExtra("intent_event_kdu_name", -1);
						List entries = KduEvent.entries;

						KduEvent event = (KduEvent) entries.get(eventN);
						// private_remove_all_target_event with a KduEventData payload removes
						// every listener of the event whose ordinal the payload carries.
						if (parcelableC1 instanceof KduEventData && KduEvent.private_remove_all_target_event == event) {
							KduEvent removedEvent = (KduEvent) entries.get(((KduEventData) parcelableC1).eventOrdinal);
							DebugLog.log("CPEventHandler", "before remove event " + removedEvent + " mEventRegedit = " + hashMap);
							if (removedEvent != null) {
								hashMap.remove(removedEvent);
							}
							DebugLog.log("CPEventHandler", "after remove event " + removedEvent + " mEventRegedit = " + hashMap);
						} else {
							List list = (List) hashMap.get(event);
							if (list != null) {
								// Listeners run over a copy, so one that registers or unregisters
								// during onEvent cannot disturb this loop; null entries are
								// skipped.
								ArrayList arrayList5 = new ArrayList(list);
								int size = arrayList5.size();
								for (; index < size; index++) {
									KduEventListener listener = (KduEventListener) arrayList5.get(index);
									if (listener != null) {
										listener.onEvent(parcelableC1);
									}
								}
							}
						}
					} catch (Throwable throwable1) {
						// Any failure, including a bad index or a listener exception, is logged
						// here and stops the remaining listeners from being notified.
						DebugLog.log("CPEventHandler", "err:" + throwable1.getMessage());
					}
				}
				break;
			}
			default: {
				StringUtils2.logDebug("KApmCommon", "NetworkState onReceive ");

				NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
				// Only a connected network triggers the upload check.
				if (networkInfo != null && networkInfo.isConnected()) {
					StringUtils2.logDebug("KApmCommon", "NetworkState isConnected ");

					((CallDispatcher) this.target).checkReportFileUpload(true);
				}
			}
		}

	}
}
