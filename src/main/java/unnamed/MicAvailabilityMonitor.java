/*
 * Tracks whether the microphone can be used, keeps the result in the shared state field and tells
 * the one registered listener when it changes. Phone calls, seen through TelephonyCallback or the
 * older listener, set inCall and trigger computeState. computeState also checks active recordings
 * for silenced clients and, below API 29, the audio mode. All fields are static, so one monitor
 * state is shared across the process.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;

public final class MicAvailabilityMonitor {
   public static volatile AudioManager audioManager;
   public static final AudioManager.AudioRecordingCallback audioRecordingCallback = new RecordingCallback();
   public static volatile Context appContext;
   public static volatile TelephonyManager telephonyManager;
   public static volatile TelephonyCallback telephonyCallback;
   public static volatile CallStateListener phoneStateListener;
   public static volatile FileChooserHandler listener;
   public static volatile boolean inCall;
   public static final MicAvailabilityMonitor INSTANCE = new MicAvailabilityMonitor();
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
   public static volatile AvailabilityResult state = AvailabilityResult.DEFAULT;
   public static final MonitorLock lock = new MonitorLock();

   public static void publish(MicAvailabilityMonitor monitor, AvailabilityResult newState) {
      // Equal states are dropped, so the listener hears only real changes, and the log records
      // each old → new transition.
      if(!ValueComparer.areEqual(newState, state)) {
         BridgeLogger.log("MicAvailabilityMonitor", "[publish] " + state + " \u2192 " + newState);
         state = newState;
         FileChooserHandler currentListener = listener;
         if(currentListener != null) {
            currentListener.onStateChanged(newState);
         }
      }
   }

   public static void registerPhoneStateListener(Context context) {
      // Registers at most once: both callback slots must still be empty and the READ_PHONE_STATE
      // check must return 0.
      if(telephonyCallback == null && phoneStateListener == null && Integers.checkPermission(context, "android.permission.READ_PHONE_STATE") == 0) {
         TelephonyManager manager = context.getSystemService(TelephonyManager.class);
         if(manager != null) {
            try {
               int sdk = Build.VERSION.SDK_INT;
               // API 31 and up use a TelephonyCallback on the context's main executor; lower
               // levels fall back to the listener passed to listen.
               if(sdk >= 31) {
                  GestureHandler callback = new GestureHandler();
                  telephonyManager = manager;
                  telephonyCallback = callback;
                  manager.registerTelephonyCallback(context.getMainExecutor(), callback);
               } else {
                  CallStateListener stateListener = new CallStateListener();
                  telephonyManager = manager;
                  phoneStateListener = stateListener;
                  manager.listen(stateListener, 32);
               }

               BridgeLogger.log("MicAvailabilityMonitor", "[registerPhoneStateListener] sdk=" + sdk);
            } catch (SecurityException e) {
               telephonyCallback = null;
               phoneStateListener = null;
               telephonyManager = null;
               BridgeLogger.logWithError("MicAvailabilityMonitor", "[registerPhoneStateListener] READ_PHONE_STATE unavailable", e);
            }
         }
      }
   }

   /**
    * The checks run in order: an active call wins first; then, from API 29, any silenced recording
    * client; then, below API 29, audio mode 2; otherwise the result is DEFAULT. Passing null makes
    * the method ask the AudioManager itself, and a missing manager or list counts as no
    * recordings.
    */
   public static AvailabilityResult computeState(List activeConfigs) {
      if(inCall) {
         return new AvailabilityResult("in_call", false);
      }

      if(Build.VERSION.SDK_INT >= 29) {
         if(activeConfigs == null) {
            AudioManager manager = audioManager;
            if(manager != null) {
               activeConfigs = manager.getActiveRecordingConfigurations();
            } else {
               activeConfigs = null;
            }

            if(activeConfigs == null) {
               activeConfigs = (List)EmptyList.INSTANCE;
            }
         }

         if(!activeConfigs.isEmpty()) {
            Iterator iterator = activeConfigs.iterator();

            while(iterator.hasNext()) {
               if(((AudioRecordingConfiguration)iterator.next()).isClientSilenced()) {
                  return new AvailabilityResult("silenced", false);
               }
            }
         }
      }

      // This check runs only below API 29, so higher levels rely on the recording check alone.
      if(Build.VERSION.SDK_INT < 29) {
         AudioManager manager = audioManager;
         if(manager != null && manager.getMode() == 2) {
            return new AvailabilityResult("in_call", false);
         }
      }

      return AvailabilityResult.DEFAULT;
   }

   public final void onCallStateChanged(int callState) {
      boolean active;
      // 0 (idle) clears inCall, 1 and 2 (ringing or off-hook) set it, and any other value returns
      // without publishing.
      if(callState != 0) {
         active = true;
         if(callState != 1 && callState != 2) {
            return;
         }
      } else {
         active = false;
      }

      inCall = active;
      BridgeLogger.log("MicAvailabilityMonitor", "[onCallStateChanged] state=" + callState + " active=" + inCall);
      // Recomputes from scratch with a null list, so the recording check also sees the current
      // configurations.
      publish(this, computeState(null));
   }
}
