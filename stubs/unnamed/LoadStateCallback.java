// Stands in for emoji2's EmojiCompat.InitCallback used by the compose emoji status: sets the state once loaded.
package unnamed;

import androidx.compose.runtime.MutableState;

public class LoadStateCallback {
    public final MutableState state;
    public final Object owner;

    public LoadStateCallback(MutableState state, Object owner) {
        this.state = state;
        this.owner = owner;
    }

    public void onInitialized() {
        state.setValue(Boolean.TRUE);
    }

    public void onFailed(Throwable error) {
    }
}
