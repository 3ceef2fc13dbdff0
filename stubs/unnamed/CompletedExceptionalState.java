// Stands in for kotlinx.coroutines' CompletedExceptionally: a cause and whether it was handled.
package unnamed;

public class CompletedExceptionalState {
    public final Throwable cause;
    public boolean handled;

    public CompletedExceptionalState(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + cause + "]";
    }
}
