/*
 * Takes the lifecycle, back-press, activity-result, saved-state and view-model owner roles by
 * forwarding each call to the wrapped ContextHolder. The adapter itself holds none of that state.
 */
package unnamed;

import android.os.Handler;

public final class FragmentHostAdapter implements ViewModelStoreOwner, OnBackPressedOwner, ActivityResultRegistryOwner, SavedStateRegistryOwner {

   public final ContextHolder host;
   public final BackDispatcher dispatcher;
   public final ContextHolder contextHost;
   public final Handler handler;


   public FragmentHostAdapter(ContextHolder host) {
      this.host = host;
      // The no-argument Handler binds to the calling thread's Looper, so the adapter must be
      // constructed on a thread that has one.
      Handler handler = new Handler();
      this.dispatcher = new BackDispatcher();
      this.contextHost = host;
      this.handler = handler;
   }

   @Override
   public final ActivityResultRegistry getActivityResultRegistry() {
      return this.host.getActivityResultRegistry();
   }

   @Override
   public final Observer getLifecycle() {
      // Reads the host's lifecycle registry field directly rather than calling a getter.
      return this.host.mFragmentLifecycleRegistry;
   }

   @Override
   public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
      return this.host.getOnBackPressedDispatcher();
   }

   @Override
   public final SavedStateRegistry getSavedStateRegistry() {
      return this.host.getSavedStateRegistry();
   }

   @Override
   public final ViewModelStore getViewModelStore() {
      return this.host.getViewModelStore();
   }
}
