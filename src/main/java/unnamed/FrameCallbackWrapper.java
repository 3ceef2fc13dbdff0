/*
 * Choreographer frame callback whose behaviour depends on type. Types 0 and 1 run a Runnable
 * payload on the frame. Any other type, set to 2 by the ProfileInstallerInitializer constructor,
 * treats the payload as a Context and posts ContextTask kind 3 to the main looper after a
 * randomised delay.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameCallbackWrapper implements Choreographer.FrameCallback {
    public final int type;
    public final Object payload;

    /**
     * The initializer argument is unused; it only selects this constructor, which fixes type to 2.
     */
    public FrameCallbackWrapper(ProfileInstallerInitializer ignored, Context context) {
        this.type = 2;
        this.payload = context;
    }

    /**
     * The payload is cast to Context for any type other than 0 or 1, so this constructor needs one
     * of those two types.
     */
    public FrameCallbackWrapper(Runnable runnable, int type) {
        this.type = type;
        this.payload = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (type) {
            case 0:
                ((Runnable) payload).run();
                return;
            case 1:
                ((Runnable) payload).run();
                return;
            default:
                {
                    Context context = (Context) payload;
                    // createAsync exists only from API 28; earlier versions fall back to a plain
                    // main-looper Handler.
                    Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper())
                            : new Handler(Looper.getMainLooper());
                    // Start the delayed task between 5 and 6 seconds from now
                    int nextInt = new Random().nextInt(Math.max(1000, 1));
                    // Math.max(1000, 1) is 1000, so nextInt yields 0..999; for example, 250 gives
                    // a 5250 ms delay.
                    handler.postDelayed(new ContextTask(context, 3), nextInt + 5000);
                    return;
                }
        }
    }
}
