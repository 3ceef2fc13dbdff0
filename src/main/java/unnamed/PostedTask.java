package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

/** Work a bridge call posts to the main thread: kind 9 opens a settings page, 10 an online page. */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String argument;

    public PostedTask(int kind, Object target, String argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (this.kind == 9) {
            ((Function1) ((Lazy) ((UserInfoCallback) this.target).lazyCallback).getValue()).invoke(this.argument);
        } else {
            ((OnlineWebViewCallback) this.target).openOnlineWebView(this.argument);
        }
    }
}
