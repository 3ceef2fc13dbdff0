package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The "writer_klog" thread: takes log entries from the queue in order and hands them to the
 * configured writer.
 */
public final class LogWriterThread extends Thread {
    public final LinkedBlockingQueue queue;

    public LogWriterThread(LinkedBlockingQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        try {
            while (!LogDispatcher.stopped.get()) {
                LogMessage message = (LogMessage) queue.take();
                LogSink writer = LogDispatcher.logWriter;
                if (writer != null) {
                    writer.write(message);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
