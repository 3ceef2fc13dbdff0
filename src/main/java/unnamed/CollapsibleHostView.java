/*
 * Wraps a view in a FrameLayout built on that view's context and adds the view as its child. It
 * keeps the view cast as a CollapsibleActionView, so a view that does not implement that interface
 * fails in the constructor.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleHostView extends FrameLayout implements CollapsibleViewCallbacks {
   public final CollapsibleActionView collapsibleView;

   public CollapsibleHostView(View view) {
      super(view.getContext());
      this.collapsibleView = (CollapsibleActionView) view;
      this.addView(view);
   }
}
