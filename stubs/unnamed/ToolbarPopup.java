// Stand-in for Compose foundation's text toolbar popup.
package unnamed;

public interface ToolbarPopup {
    void dismiss();
}
