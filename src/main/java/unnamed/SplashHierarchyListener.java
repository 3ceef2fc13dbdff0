/*
 * Watches the activity's decor view for new children; when a splash screen view appears, it
 * computes the root view's system window insets and then detaches itself, so the work happens
 * once.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

public final class SplashHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
   public final Activity activity;

   public SplashHierarchyListener(StatusBarThemeHelper helper, Activity activity) {
      this.activity = activity;
   }
   
   @Override
   public final void onChildViewAdded(View view, View child) {
      // Other child views are ignored, and the listener stays installed until a splash screen view
      // arrives.
      if (child instanceof SplashScreenView) {
         SplashScreenView splashScreenView = (SplashScreenView)child;
         Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
         WindowInsets windowInsetsBuilder = GraphicsApiHelper.createWindowInsetsBuilder().build();
         windowInsetsBuilder.getClass();
         View rootView = splashScreenView.getRootView();
         if (windowInsetsBuilder == rootView.computeSystemWindowInsets(windowInsetsBuilder, rect)) {
            rect.isEmpty();
         }

         ViewGroup viewGroup = (ViewGroup)this.activity.getWindow().getDecorView();
         // Passing null clears whatever listener the decor view holds.
         viewGroup.setOnHierarchyChangeListener((ViewGroup.OnHierarchyChangeListener)null);
      }
   }

   @Override
   public final void onChildViewRemoved(View view, View child) {
   }
}
