// Stand-in for Compose UI's AndroidTextToolbar: the popup it shows, if any.
package unnamed;

public class TextToolbar {
    public ToolbarPopup popup;

    public void reset() {
        popup = null;
    }
}
