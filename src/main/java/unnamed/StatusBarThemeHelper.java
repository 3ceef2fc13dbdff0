/*
 * Activity helper that switches to a theme resolved from a theme attribute and, below API 33, sets
 * a hierarchy listener on the decor view. attachPreDrawListener stores the adapter as target and
 * installs a single pre-draw gate on the content view, replacing any gate from an earlier call.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class StatusBarThemeHelper extends MultiRoleHelper {
   public final SplashHierarchyListener hierarchyListener;
   public OnPreDrawGate preDrawListener;

   public StatusBarThemeHelper(Activity activity) {
      super(activity);
      this.hierarchyListener = new SplashHierarchyListener(this, activity);
   }

   @Override
   public final void applyActivityTheme() {
      Activity activity = (Activity) this.helper;
      Resources.Theme theme = activity.getTheme();
      theme.getClass();
      TypedValue value = new TypedValue();
      // The theme changes only when the attribute resolves to a nonzero resource id; otherwise the
      // current theme stays.
      if (theme.resolveAttribute(2130904064, value, true)) {
         int resourceId = value.resourceId;
         if (resourceId != 0) {
            activity.setTheme(resourceId);
         }
      }

      if (Build.VERSION.SDK_INT < 33) {
         View decorView = activity.getWindow().getDecorView();
         decorView.getClass();
         ((ViewGroup)decorView).setOnHierarchyChangeListener(this.hierarchyListener);
      }

   }

   @Override
   public final void attachPreDrawListener(MultiListenerAdapter adapter) {
      this.target = adapter;
      View content = ((Activity) this.helper).findViewById(android.R.id.content);
      ViewTreeObserver observer = content.getViewTreeObserver();
      OnPreDrawGate previous = this.preDrawListener;
      // The old gate is removed only while the observer is alive, because removing a listener from
      // a dead ViewTreeObserver throws IllegalStateException. Without this removal, a gate from an
      // earlier call would stay registered next to the new one.
      if (previous != null && observer.isAlive()) {
         observer.removeOnPreDrawListener(previous);
      }

      OnPreDrawGate listener = new OnPreDrawGate(this, content, 2);
      this.preDrawListener = listener;
      observer.addOnPreDrawListener(listener);
   }
}
