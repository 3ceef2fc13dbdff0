/*
 * Disposal callbacks for coroutine handles and Compose effects, with the cleanup chosen by type.
 * Types 2, 4, 5, 6 and 7 each clear one static reference in a registry or observer, and type 3
 * detaches the microphone monitor. Types 0, 1 and any other value do nothing.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import java.util.List;

public final class ReleaseTask implements kotlinx.coroutines.DisposableHandle, androidx.compose.runtime.DisposableEffectResult {
    /**
     * Set at construction and fixed; it selects the branch that dispose runs.
     */
    public final int type;

    public ReleaseTask(int type) {
        this.type = type;
    }

    private void noOpRelease() {
    }

    private void noOpDetach() {
    }

    private void noOpReset() {
    }

    private void noOpClear() {
    }

    @Override
    public void dispose() {
        switch (this.type) {
            case 0:
            case 1:
                break;
            case 2: {
                DnsListener current = BridgeRegistry.INSTANCE;
                BridgeRegistry.sut = null;
                break;
            }
            // Unregisters each callback the monitor holds, then resets its static fields to null,
            // false and the default availability state.
            case 3: {
                MicAvailabilityMonitor instance = MicAvailabilityMonitor.INSTANCE;
                AudioManager audioManager = MicAvailabilityMonitor.audioManager;
                // Each reference is null-checked, so a second dispose finds them null and skips
                // the calls.
                if (audioManager != null) {
                    audioManager.unregisterAudioRecordingCallback(MicAvailabilityMonitor.audioRecordingCallback);
                }

                // TelephonyCallback exists from API 31. Older releases use a listener instead,
                // which listen with 0 stops from receiving any events.
                if (Build.VERSION.SDK_INT >= 31) {
                    TelephonyCallback telephonyCallback = MicAvailabilityMonitor.telephonyCallback;
                    if (telephonyCallback != null) {
                        TelephonyManager telephonyManager = MicAvailabilityMonitor.telephonyManager;
                        if (telephonyManager != null) {
                            telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                        }
                    }
                } else {
                    CallStateListener phoneStateListener = MicAvailabilityMonitor.phoneStateListener;
                    if (phoneStateListener != null) {
                        TelephonyManager telephonyManager = MicAvailabilityMonitor.telephonyManager;
                        if (telephonyManager != null) {
                            telephonyManager.listen(phoneStateListener, 0);
                        }
                    }
                }

                // The fields are cleared only after unregistering, since the unregister calls read
                // them.
                MicAvailabilityMonitor.telephonyCallback = null;
                MicAvailabilityMonitor.phoneStateListener = null;
                MicAvailabilityMonitor.telephonyManager = null;
                MicAvailabilityMonitor.listener = null;
                MicAvailabilityMonitor.inCall = false;
                MicAvailabilityMonitor.audioManager = null;
                MicAvailabilityMonitor.appContext = null;
                MicAvailabilityMonitor.state = AvailabilityResult.DEFAULT;
                BridgeLogger.info("MicAvailabilityMonitor", "[detach]");
                return;
            }
            // Cases 4 to 7 only drop a reference; nothing they referred to is stopped or closed
            // here.
            case 4: {
                MultiClient.instance = null;
                return;
            }
            case 5: {
                DnsListener current = BridgeRegistry.INSTANCE;
                BridgeRegistry.cache = null;
                return;
            }
            case 6: {
                List entries = ConnectivityObserver.entries;
                ConnectivityObserver.listenerRef = null;
                return;
            }
            case 7: {
                DnsListener current = BridgeRegistry.INSTANCE;
                BridgeRegistry.INSTANCE = null;
                return;
            }
            default:
                return;
        }
    }
}
