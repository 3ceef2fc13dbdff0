package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Base of the login dialogs: a Dialog with the given theme that is a LifecycleOwner, created in
 * onCreate, resumed while shown and destroyed when it stops.
 */
public class LoginBaseDialog extends Dialog implements LifecycleOwner {
    private LifecycleRegistry lifecycleRegistry = LifecycleRegistry.createUnsafe(this);

    public LoginBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // A dialog can be shown again; it then gets a fresh lifecycle.
        lifecycleRegistry = LifecycleRegistry.createUnsafe(this);
    }
}
