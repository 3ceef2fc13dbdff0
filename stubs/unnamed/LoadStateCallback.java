// The compose emoji status's EmojiCompat.InitCallback (LoadCallback): sets the state once loaded.
package unnamed;

import androidx.compose.runtime.MutableState;

public class LoadStateCallback extends LoadCallback {
    public final MutableState state;
    public final Object owner;

    public LoadStateCallback(MutableState state, Object owner) {
        this.state = state;
        this.owner = owner;
    }

    @Override
    public void onInitialized() {
        state.setValue(Boolean.TRUE);
    }
}
