package unnamed;

/** A submission of calls handed to another thread: the dispatcher and what it is given. */
public final class PendingSubmission {
    public interface Dispatcher {
        void submit(Object calls, Object options, boolean flag);
    }

    public final Dispatcher dispatcher;
    public final Object calls;
    public final Object options;
    public final boolean flag;

    public PendingSubmission(Dispatcher dispatcher, Object calls, Object options, boolean flag) {
        this.dispatcher = dispatcher;
        this.calls = calls;
        this.options = options;
        this.flag = flag;
    }
}
