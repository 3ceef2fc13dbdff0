package unnamed;

/** A batch of calls handed to another thread: the handler and everything it runs them with. */
public final class BatchRequest {
    public interface Handler {
        void execute(Object items, Object calls, Object pendingCalls, Object interceptor, Object options, boolean flag);
    }

    public final Handler handler;
    public final Object items;
    public final Object calls;
    public final Object pendingCalls;
    public final Object interceptor;
    public final Object options;
    public final boolean flag;

    public BatchRequest(Handler handler, Object items, Object calls, Object pendingCalls, Object interceptor, Object options, boolean flag) {
        this.handler = handler;
        this.items = items;
        this.calls = calls;
        this.pendingCalls = pendingCalls;
        this.interceptor = interceptor;
        this.options = options;
        this.flag = flag;
    }
}
