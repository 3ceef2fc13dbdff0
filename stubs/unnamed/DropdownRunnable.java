// Stands in for appcompat's ListPopupWindow.ResizePopupRunnable: shows the popup again.
package unnamed;

public final class DropdownRunnable implements Runnable {
    public final DropdownPopup popup;

    public DropdownRunnable(DropdownPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.show();
    }
}
