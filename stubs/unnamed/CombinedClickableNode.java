// Stands in for Compose foundation's CombinedClickableNode: onLongClick is the pending long-press action.
package unnamed;

public class CombinedClickableNode {
    public LongClick onLongClick;

    public interface LongClick {
        void invoke();
    }
}
