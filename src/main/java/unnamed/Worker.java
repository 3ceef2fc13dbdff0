package unnamed;

import android.content.Context;

/**
 * A job a WorkerAsyncTask runs once per period. Subclasses need a public no-argument constructor.
 */
public abstract class Worker {
    public abstract WorkResult doWork(Context context, WorkerParameters params);

    public final WorkResult worker() {
        return doWork(AppContextHolder.instance.getAppContext(), new WorkerParameters());
    }
}
