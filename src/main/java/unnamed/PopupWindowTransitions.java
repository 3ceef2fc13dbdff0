/*
 * Static pass-throughs that set a PopupWindow's enter or exit Transition by forwarding to the
 * matching PopupWindow setter.
 */
package unnamed;

import android.transition.Transition;
import android.widget.PopupWindow;

public abstract class PopupWindowTransitions {
   public static void applyEnter(PopupWindow window, Transition transition) {
      window.setEnterTransition(transition);
   }

   public static void applyExit(PopupWindow window, Transition transition) {
      window.setExitTransition(transition);
   }
}
