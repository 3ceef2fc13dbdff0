/*
 * Runs Runnables on the thread behind the given Handler and Choreographer by keeping them in a
 * FIFO queue shared under one lock. schedule appends a task and, when no drain is in progress,
 * sets isDispatching and posts frameRunnable to the handler, plus once as a frame callback.
 * drainQueue pops and runs tasks one at a time until it finds the queue empty under the lock, and
 * only then clears isDispatching.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;

public final class AndroidUiDispatcher extends SchedulerBase {
    public static final DispatcherFactory defaultDispatcherFactory;
    public static final ThreadPool defaultPool;
    public final Choreographer choreographer;
    public final Handler handler;
    /**
     * Guards taskQueue and isDispatching; schedule and drainQueue both take it before touching
     * either.
     */
    public final Object lock;
    public final BackStackList taskQueue;
    public boolean isFrameScheduled;
    /**
     * True from the first schedule after idle until drainQueue sees an empty queue while holding
     * the lock.
     */
    public boolean isDispatching;
    public ArrayList readyTasks;
    public ArrayList delayedTasks;
    public final FrameDispatcher frameRunnable;
    public final FrameScheduler frameScheduler;

    static {
        defaultDispatcherFactory = new DispatcherFactory(DispatcherDefaults.DEFAULT);
        defaultPool = new ThreadPool(0);
    }

    public AndroidUiDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        lock = new Object();
        taskQueue = new BackStackList();
        readyTasks = new ArrayList<>();
        delayedTasks = new ArrayList<>();
        frameRunnable = new FrameDispatcher(this);
        frameScheduler = new FrameScheduler(choreographer, this);

    }


    /**
     * 任务队列消费循环
     *
     * @param scheduler Schedule
     */
    public static final void drainQueue(AndroidUiDispatcher scheduler) {
        Runnable task;
        boolean hasMore;
        do {
            synchronized (scheduler.lock) {
                BackStackList queue = scheduler.taskQueue;
                // The task is taken under the lock but run outside it, so other threads can keep
                // scheduling while it runs.
                task = queue.isEmpty() ? (Runnable) null : (Runnable) queue.removeFirst();
            }

            while (task != null) {
                task.run();
                synchronized (scheduler.lock) {
                    BackStackList queue = scheduler.taskQueue;
                    task = queue.isEmpty() ? (Runnable) null : (Runnable) queue.removeFirst();
                }
            }

            // The empty check and the flag reset share one lock, so a task added after the inner
            // loop stopped is never stranded: either this check sees it and the outer loop
            // repeats, or schedule sees isDispatching false and posts again.
            synchronized (scheduler.lock) {
                boolean pending;
                if (scheduler.taskQueue.isEmpty()) {
                    scheduler.isDispatching = false;
                    pending = false;
                } else {
                    pending = true;
                }

                hasMore = pending;
            }
        } while (hasMore);

    }

    /**
     * 核心任务调度入口
     *
     * @param context  StepChain
     * @param runnable Task
     */
    @Override
    public final void schedule(StepChain context, Runnable runnable) {
        synchronized (lock) {        //同步锁
            taskQueue.addLast(runnable);    //加入FIFO任务队列
            // Later calls during an active drain only enqueue, because the running loop picks
            // their tasks up.
            if (!isDispatching) {        //若尚未在调度状态
                isDispatching = true;    //置为调度中

                handler.post(frameRunnable);    //立即触发任务执行循环

                if (!isFrameScheduled) {
                    isFrameScheduled = true;
                    choreographer.postFrameCallback(frameRunnable);
                }
            }
        }
    }

}
