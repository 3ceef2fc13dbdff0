/*
 * Singleton dispatcher backed by a TaskScheduler that is built once at class load from
 * SchedulerDefaults. dispatch hands each runnable to that scheduler. close always throws.
 * limitedParallelism returns the singleton when the request reaches corePoolSize.
 */
package unnamed;

public final class DefaultDispatcher extends SchedulerDispatcher {
    public static final DefaultDispatcher INSTANCE;
    public TaskScheduler scheduler;

    static {
        int corePoolSize = SchedulerDefaults.corePoolSize;
        int maxPoolSize = SchedulerDefaults.maxPoolSize;
        long idleKeepAliveNs = SchedulerDefaults.idleKeepAliveNs;
        String schedulerName = SchedulerDefaults.schedulerName;
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        // TaskScheduler takes the keep-alive time first, then the core and max pool sizes, then
        // the name.
        defaultDispatcher.scheduler = new TaskScheduler(idleKeepAliveNs, corePoolSize, maxPoolSize, schedulerName);
        INSTANCE = defaultDispatcher;
    }

    @Override
    public final void dispatch(StepChain context, Runnable runnable) {
        // Every runnable goes to the same scheduler with the same fixed third argument.
        TaskScheduler.dispatchDefault(this.scheduler, runnable, 6);
    }

    @Override
    public final void close() {
        // Always throws, so the shared instance stays usable by every caller.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final TaskDispatcher limitedParallelism(int parallelism) {
        // Invalid parallelism is rejected before the comparison below.
        CoroutineChecks.checkParallelism(parallelism);
        // With corePoolSize 4, for example, a request for 4 or 8 returns this dispatcher, and a
        // request for 2 goes to the superclass.
        if (parallelism >= SchedulerDefaults.corePoolSize) {
            return this;
        }
        return super.limitedParallelism(parallelism);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
