package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gives a touched view the focus, so a web page's input fields can take the keyboard. The touch
 * itself is left to the view.
 */
public final class FocusTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) && !view.hasFocus()) {
            view.requestFocus();
        }
        return false;
    }
}
