package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TaskQueue {
    
    public final Object lock;
    public final ArrayList pending;
    public boolean running;
    public final Backend backend;

    public static final Logger logger = Logger.getLogger(TaskQueue.class.getName());

    /** Where the queue's runner loop runs (OkHttp's TaskRunner backend). */
    public static final class Backend {
        public final Executor executor;

        Backend(Executor executor) {
            this.executor = executor;
        }
    }
    
    public TaskQueue(final Executor executor, final TaskCallback callback) {
        // A null executor throws NullPointerException here, before any state is created.
        executor.getClass();
        
        lock = new Object();
        pending = new ArrayList<>();
        backend = new Backend(executor);
    }

    /** The next waiting task, removed from the queue; null (and no longer running) when none is left. Callers hold the queue's lock. */
    public QueuedTask nextTask() {
        if (pending.isEmpty()) {
            running = false;
            return null;
        }
        return (QueuedTask) pending.remove(0);
    }

    /** Runs task once on the calling thread; a task asking for another run goes back to the queue's end. */
    public static void runTask(TaskQueue queue, QueuedTask task) {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(task.name);
        try {
            if (task.runOnce() != -1L) {
                synchronized (queue) {
                    queue.pending.add(task);
                }
            }
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

}
