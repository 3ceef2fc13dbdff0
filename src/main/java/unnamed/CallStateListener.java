package unnamed;

import android.telephony.PhoneStateListener;

/** Call-state changes before API 31, handed to MicAvailabilityMonitor. */
public final class CallStateListener extends PhoneStateListener {
    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        MicAvailabilityMonitor.INSTANCE.onCallStateChanged(state);
    }
}
