package unnamed;

import android.os.Handler;
import android.os.Looper;

import cn.norvavio.moffice.main.cmcc.AuthnHelperAgent;

/**
 * Prefetches the carrier's masked phone number for the one-tap login page.
 */
public final class CarrierPhoneCache {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final PhoneInfoState phoneState = new PhoneInfoState();
    public static volatile boolean fetching;

    private CarrierPhoneCache() {
    }

    /** Asks the carrier SDK; attempt counts the tries so far (0 for the first). */
    public static void fetch(int attempt) {
        fetching = true;
        CarrierTokenPatchListener listener = new CarrierTokenPatchListener();
        listener.attemptCount = attempt;
        new AuthnHelperAgent().getPhoneInfo(listener);
    }
}
