/*
 * Callbacks for item removal, change and progress, each keyed by position.
 */
package unnamed;

public interface ItemEventListener {
    void onItemRemoved(int position);

    void onItemChanged(int position);

    void onItemProgress(int position, float progress);
}
