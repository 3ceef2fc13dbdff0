// Stands in for kotlinx-coroutines-android's HandlerContext: the handler it posts resumptions to (c).
package unnamed;

import android.os.Handler;

public class HandlerContext {
    public final Handler c;

    public HandlerContext(Handler c) {
        this.c = c;
    }
}
