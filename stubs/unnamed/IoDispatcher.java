// Stands in for kotlinx-coroutines-android's HandlerContext: the handler it posts resumptions to.
package unnamed;

import android.os.Handler;

public class IoDispatcher {
    public final Handler handler;

    public IoDispatcher(Handler handler) {
        this.handler = handler;
    }
}
