package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskQueue {
    
    public final Object lock;
    public final ArrayList pending;
    public boolean running;
    
    public TaskQueue(final Executor executor, final TaskCallback callback) {
        // A null executor throws NullPointerException here, before any state is created.
        executor.getClass();
        
        lock = new Object();
        pending = new ArrayList<>();
    }

}
