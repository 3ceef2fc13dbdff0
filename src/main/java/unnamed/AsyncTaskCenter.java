package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs async tasks on a thread pool, one at a time per task name, and tells the callbacks
 * registered under a task's name of its progress and result.
 */
public final class AsyncTaskCenter {
    public final ConcurrentHashMap<String, List<AsyncTaskCallback>> listeners = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, List<AsyncTaskCallback>> extraListeners = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, AbstractAsyncTask> running = new ConcurrentHashMap<>();

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "async-task-center");
        thread.setDaemon(true);
        return thread;
    });

    public void addCallback(String taskName, AsyncTaskCallback callback) {
        listeners.computeIfAbsent(taskName, key -> new CopyOnWriteArrayList<>()).add(callback);
    }

    public void removeCallback(AsyncTaskCallback callback) {
        for (List<AsyncTaskCallback> list : listeners.values()) {
            list.remove(callback);
        }
        for (List<AsyncTaskCallback> list : extraListeners.values()) {
            list.remove(callback);
        }
    }

    public boolean isTaskRunning(String taskName) {
        return taskName != null && running.containsKey(taskName);
    }

    /**
     * A task whose name is running already is not started again.
     */
    public void execute(AbstractAsyncTask task) {
        CloudTaskHolder holder = task.getTaskName();
        String name = holder == null ? "" : holder.name;
        if (running.putIfAbsent(name, task) != null) {
            return;
        }
        task.bindAsyncTaskCallback(this);
        executor.execute(() -> {
            try {
                // A long-lived task (a periodic worker) runs again until it is cancelled.
                do {
                    task.run();
                } while (task.isLongLifcycle() && !task.isCancel());
            } finally {
                running.remove(name, task);
            }
        });
    }

    public void cancelTask(String taskName) {
        AbstractAsyncTask task = taskName == null ? null : running.get(taskName);
        if (task != null) {
            task.setCancel();
        }
    }

    public void onResult(TaskResult result, AbstractAsyncTask task) {
        CloudTaskHolder holder = task.getTaskName();
        String name = holder == null ? "" : holder.name;
        if (!task.isLongLifcycle()) {
            running.remove(name, task);
        }
        List<AsyncTaskCallback> callbacks = new ArrayList<>();
        for (Map<String, List<AsyncTaskCallback>> map : List.of(listeners, extraListeners)) {
            List<AsyncTaskCallback> list = map.get(name);
            if (list != null) {
                callbacks.addAll(list);
            }
        }
        for (AsyncTaskCallback callback : callbacks) {
            callback.onComplete(result, task);
        }
    }
}
