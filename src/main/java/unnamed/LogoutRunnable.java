package unnamed;

import android.content.Context;

import cn.norvavio.longofflinejni.bridge.LogoutHandler;

/** Runs the offline module's logout on the thread it is posted to. */
public final class LogoutRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public LogoutRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        LogoutHandler.runLogout(context);
    }
}
