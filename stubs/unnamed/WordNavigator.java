// Stands in for Compose UI's word boundary iterator: word starts and ends around an offset, -1 when none.
package unnamed;

public interface WordNavigator {
    int nextWordStart(int offset);

    int previousWordEnd(int offset);

    int previousWordStart(int offset);

    int nextWordEnd(int offset);
}
