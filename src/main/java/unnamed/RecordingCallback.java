/*
 * On each change to the system's audio recording configurations, computes a microphone state from
 * the new list and publishes it to the shared MicAvailabilityMonitor.
 */
package unnamed;

import android.media.AudioManager;

import java.util.List;

public final class RecordingCallback extends AudioManager.AudioRecordingCallback {
   @Override
   public final void onRecordingConfigChanged(List configs) {
      MicAvailabilityMonitor.publish(MicAvailabilityMonitor.INSTANCE, MicAvailabilityMonitor.computeState(configs));
   }
}
