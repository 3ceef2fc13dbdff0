package unnamed;

import cn.norvavio.longofflinejni.bridge.NoteLogHandler;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Supplier2 action;

    public DispatchRunnable2(Supplier2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Supplier2 supplier = this.action;
        // Every kind calls supplier.get() and drops the result, except kind 5, which passes the
        // supplier to NoteLogHandler.e. Unknown kinds behave like 0.
        switch (i) {
            case 0:
                supplier.get();
                return;
            case 1:
                supplier.get();
                return;
            case 2:
                supplier.get();
                return;
            case 3:
                supplier.get();
                return;
            case 4:
                supplier.get();
                return;
            case 5:
                NoteLogHandler.e(supplier);
                return;
            default:
                supplier.get();
                return;
        }
    }
}
