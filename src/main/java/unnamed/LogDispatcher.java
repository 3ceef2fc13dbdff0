/*
 * Producer side of a log queue. Each call takes a LogMessage from the free list in LogMessage.pool
 * under the LogMessage class lock, or allocates one. It fills the message by type (7 for text or
 * formatted entries, 4 for status, 5 for signals), offers it to messageQueue and signals notEmpty.
 * enabled gates logMessage, postStatus and postSignal, but not the two direct logging methods.
 * stopped drops every offer. flush polls until the queue drains, writerThread is null or time runs
 * out.
 */
package unnamed;

import android.util.Log;

import cn.norvavio.ainote.klog.KLogWriter;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class LogDispatcher {
    public static final LogDispatcher instance = new LogDispatcher();
    /**
     * Process and thread ids that logMessage stamps on each entry. They stay 0 until assigned.
     */
    public static int processId;
    public static int threadId;
    public static final AtomicBoolean enabled;
    public static final LinkedBlockingQueue messageQueue;
    public static LogSink logWriter;
    public static final AtomicBoolean stopped;
    public static final ReentrantLock lock;
    public static final Condition notEmpty;
    public static volatile Thread writerThread;
    public static volatile int level;

    public static void setLevel(int level) {
        LogDispatcher.level = level;
    }

    /** The configured writer, else the klog writer. */
    public static void applyWriterConfig(LogSink writer) {
        LogDispatcher.logWriter = writer != null ? writer : new KLogWriter();
    }

    /**
     * Passes 4 as the entry's state and moves the caller's state into the min argument, which ends
     * up in message.index.
     */
    public final void logMessage(String tag, int state, String message) {
        if (LogDispatcher.enabled.get()) {
            logWithTag(this, 4, tag, LogDispatcher.processId, state, LogDispatcher.threadId, message);
        }
    }

    public static void logWithTag(LogDispatcher logDispatcher, int state, String tag, int count, int min, int max, String str) {
        LogMessage message;
        obtain:
        {
            // reuse a pooled message when one is available
            synchronized (LogMessage.class) {
                message = LogMessage.pool;
                // Pops the head of the pool list and detaches it, so the reused message carries no
                // stale link.
                if (message != null) {
                    LogMessage.pool = message.next;
                    message.next = null;
                    LogMessage.poolSize--;
                    break obtain;
                }
            }
            message = new LogMessage();
        }
        message.type = 7;
        message.state = state;
        message.tag = tag;
        message.subtitle = str;
        message.count = count;
        message.index = min;
        message.flags = max;
        offerMessage(message);
    }

    public static void postStatus(int state) {
        if (!LogDispatcher.enabled.get()) {
            return;
        }

        LogMessage message;
        obtain:
        {
            synchronized (LogMessage.class) {
                message = LogMessage.pool;
                if (message != null) {
                    LogMessage.pool = message.next;
                    message.next = null;
                    LogMessage.poolSize--;
                    break obtain;
                }
            }
            message = new LogMessage();
        }
        message.type = 4;
        message.state = state;
        offerMessage(message);
    }

    public static void postSignal(int signal) {
        if (!LogDispatcher.enabled.get()) {
            return;
        }

        LogMessage message;
        obtain:
        {
            synchronized (LogMessage.class) {
                message = LogMessage.pool;
                if (message != null) {
                    LogMessage.pool = message.next;
                    message.next = null;
                    LogMessage.poolSize--;
                    break obtain;
                }
            }
            message = new LogMessage();
        }
        message.type = 5;
        message.revision = signal;
        offerMessage(message);
    }

    public static void offerMessage(LogMessage message) {
        ReentrantLock reentrantLock = LogDispatcher.lock;

        // After stop, the message is dropped and not returned to the pool.
        if (LogDispatcher.stopped.get()) {
            return;
        }

        LogDispatcher.messageQueue.offer(message);

        try {
            // tryLock keeps the caller from blocking. If another thread holds the lock, the signal
            // is skipped, but the message is already queued either way.
            if (reentrantLock.tryLock()) {
                try {
                    LogDispatcher.notEmpty.signal();
                } finally {
                    reentrantLock.unlock();
                }
            }
        } catch (Exception e) {
            // Lock or signal failures are logged under the tag postMessage and not rethrown.
            String str = e.getMessage();
            Log.w("postMessage", str != null ? str : "");
        }
    }

    /** Waits up to timeoutMs for the writer thread to take every queued entry. */
    public static void flush(long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        // Polls every 10 ms. With timeoutMs of 100 it checks about ten times before giving up, and
        // it returns at once when no writer thread is set.
        while (LogDispatcher.writerThread != null && !LogDispatcher.messageQueue.isEmpty()
                && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see the interruption.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Works like logWithTag but stores the format string and its arguments instead of finished
     * text; no formatting happens here.
     */
    public static void logWithArgs(int state, String tag, int count, int pid, int tid, String fmt, Object... args) {
        LogMessage message;
        obtain:
        {
            synchronized (LogMessage.class) {
                message = LogMessage.pool;
                if (message != null) {
                    LogMessage.pool = message.next;
                    message.next = null;
                    LogMessage.poolSize--;
                    break obtain;
                }
            }
            message = new LogMessage();
        }
        message.type = 7;
        message.state = state;
        message.tag = tag;
        message.format = fmt;
        message.payload = args;
        message.count = count;
        message.index = pid;
        message.flags = tid;
        offerMessage(message);
    }

    static {
        enabled = new AtomicBoolean(false);
        messageQueue = new LinkedBlockingQueue();
        stopped = new AtomicBoolean(false);
        lock = new ReentrantLock();

        // notEmpty must be created after lock, because it is a condition of that lock.
        ReentrantLock reentrantLock = LogDispatcher.lock;
        notEmpty = reentrantLock.newCondition();
    }
}
