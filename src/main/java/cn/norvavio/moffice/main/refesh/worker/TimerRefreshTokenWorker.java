/*
 * Background worker that refreshes the current user's session id through TokenRefreshManager when
 * ManagerSessionAndUserHandler reports a signed-in user. It returns finish in every handled case
 * except a YunException whose result is userNotLogin, which makes it return cancel.
 */
package cn.norvavio.moffice.main.refesh.worker;

import android.content.Context;

import cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler;
import cn.norvavio.moffice.main.refesh.TokenRefreshManager;
import cn.norvavio.yunkit.exception.YunException;

import unnamed.Worker;
import unnamed.WorkResult;
import unnamed.WorkerParameters;

public final class TimerRefreshTokenWorker extends Worker {
    private final String TAG = "refreshWorker";

    @Override
    public WorkResult doWork(Context context, WorkerParameters params) {
        WorkResult result = WorkResult.finish;
        try {
            ManagerSessionAndUserHandler userHandler = ManagerSessionAndUserHandler.Companion.getInstance();
            String currUid = userHandler.getUserId();
            // With no user id there is nothing to refresh, so the worker finishes rather than
            // cancels.
            if (currUid == null) {
                TAG.getClass();
                return result;
            }
            "do refresh ksosid in background timer curruid = ".concat(currUid);
            TAG.getClass();
            TokenRefreshManager.Companion.getInstance().getOrRefreshKsoSid();
        } catch (Exception e) {
            new StringBuilder("worker refresh exp ").append(e.getMessage());
            TAG.getClass();
            // Any other exception still ends in finish.
            if (isOutOfLogin(e)) {
                result = WorkResult.cancel;
            }
        }
        return result;
    }

    public final String getTAG() {
        return TAG;
    }

    public final boolean isOutOfLogin(Exception e) {
        if (!(e instanceof YunException)) {
            return false;
        }
        // Compares the result code case-insensitively, so userNotLogin and USERNOTLOGIN both
        // count; non-Yun exceptions never do.
        return "userNotLogin".equalsIgnoreCase(((YunException) e).getResult());
    }
}
