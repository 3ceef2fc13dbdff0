// Stands in for kotlinx-coroutines-android's HandlerContext: the handler it posts resumptions to.
package unnamed;

import android.os.Handler;

public class HandlerContext {
    public final Handler handler;

    public HandlerContext(Handler handler) {
        this.handler = handler;
    }
}
