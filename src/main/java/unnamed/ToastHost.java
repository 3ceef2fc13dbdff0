package unnamed;

import android.content.Context;

/** Where ToastRunnable shows a message: an Android toast from context, or the presenter. */
public final class ToastHost {
    public final Context context;
    public final Presenter presenter;

    public ToastHost(Context context, Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /** Shows a message its own way. */
    public interface Presenter {
        void show(String message);
    }
}
