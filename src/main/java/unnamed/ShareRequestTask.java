package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers; kind picks what is made. Kind 22 gets the input method manager of the
 * holder's view.
 */
public final class ShareRequestTask implements Function0 {
    public final int kind;
    public final Object owner;

    public ShareRequestTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default:
                View view = (View) ((ComposeHolder) owner).storage1;
                return view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }
}
