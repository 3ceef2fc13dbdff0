/*
 * Defers delivery of a request result. kind decides what target is: a HostResultRegistry that gets
 * a result payload, a HostResultRegistry that gets a failed intent-sender launch, or a
 * TargetHolder whose inner target receives options.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

public final class DispatchRunnable implements Runnable {
	public final int kind;
	public final Object target;
	public final int requestCode;
	public final Object options;

	/**
	 * The parameters come in a different order from the fields, so the request code is passed
	 * first and kind second.
	 */
	public DispatchRunnable(int requestCode, int kind, Object target, Object options) {
		this.kind = kind;
		this.target = target;
		this.requestCode = requestCode;
		this.options = options;
	}

	@Override
	public void run() {
		int requestCode = this.requestCode;
		Object options = this.options;
		Object target = this.target;
		switch (kind) {
			case 0: {
				HostResultRegistry registry = (HostResultRegistry) target;

				ResultPayload result = (ResultPayload) options;
				Object activityResult = result.value;

				// A request code with no registered key means nobody is listening, so the result
				// is dropped.
				String key = (String) registry.keysByRequestCode.get(requestCode);
				if (key == null) {
					return;
				}

				CallbackEntry callbackAndContract = (CallbackEntry) registry.callbacksByKey.get(key);
				ResultCallback callback = callbackAndContract != null ? callbackAndContract.callback : null;
				// With no callback yet, the parsed result is kept for a later registration and any
				// raw copy is discarded.
				if (callback == null) {
					registry.pendingResults.remove(key);
					registry.parsedPendingResults.put(key, activityResult);

					return;
				}

				// The callback runs only if the key is still in launchedKeys. Removing the key
				// there means each launch delivers its result at most once.
				if (registry.launchedKeys.remove(key)) {
					callback.onResult(activityResult);
				}
				return;
			}
			case 1: {
				HostResultRegistry registry = (HostResultRegistry) target;

				IntentSender.SendIntentException exception = (IntentSender.SendIntentException) options;
				// The exception travels inside an Intent with result code 0 and goes back through
				// dispatchResult, so it arrives like any other result.
				registry.dispatchResult(requestCode, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
						.putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
				return;
			}
			default:
			{
				((DeliveryTarget) ((TargetHolder) target).target).deliver(requestCode, options);
				return;
			}
		}
	}
}
