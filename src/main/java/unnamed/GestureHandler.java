package unnamed;

import android.telephony.TelephonyCallback;

/** Call-state changes from API 31, handed to MicAvailabilityMonitor. */
public final class GestureHandler extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    @Override
    public void onCallStateChanged(int state) {
        MicAvailabilityMonitor.INSTANCE.onCallStateChanged(state);
    }
}
