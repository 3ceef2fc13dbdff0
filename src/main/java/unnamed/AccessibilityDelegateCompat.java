/*
 * Wraps a platform View.AccessibilityDelegate and forwards provider lookup, event setup and
 * node-info setup to it. Action handling first tries the actions stored in the view's tags, then
 * the wrapped delegate. For the clickable-span action it then falls back to a weakly held span
 * looked up by id. That span is clicked only if it still appears in the view's current node text.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeProvider;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class AccessibilityDelegateCompat {
   /**
    * Shared plain framework delegate that the no-argument constructor wraps.
    */
   public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
   public final View.AccessibilityDelegate delegate;
   public final AccessibilityHelper helper;

   public AccessibilityDelegateCompat() {
      this(DEFAULT_DELEGATE);
   }

   public AccessibilityDelegateCompat(View.AccessibilityDelegate delegate) {
      this.delegate = delegate;
      this.helper = new AccessibilityHelper(this);
   }

   /**
    * Returns null when the wrapped delegate supplies no provider; otherwise wraps the provider
    * with a leading 0.
    */
   public ObjectWrapper getNodeProvider(View view) {
      AccessibilityNodeProvider provider = this.delegate.getAccessibilityNodeProvider(view);
      return provider != null ? new ObjectWrapper(0, provider) : null;
   }

   public void initializeAccessibilityEvent(View view, AccessibilityEvent event) {
      this.delegate.onInitializeAccessibilityEvent(view, event);
   }

   public void initializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
      this.delegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
   }

   public boolean performAccessibilityAction(View view, int action, Bundle arguments) {
      // The tag, when present, holds ActionItem entries; a missing tag becomes an empty list, so
      // the loop below runs zero times.
      List actions = (List)view.getTag(R.id.tag_accessibility_actions);
      if (actions == null) {
         actions = Collections.EMPTY_LIST;
      }

      boolean clicked = false;
      boolean performed = false;

      // Performs the registered action with this id; the framework delegate is asked only when it did not handle it
      for(int index = 0; index < actions.size(); ++index) {
         // Only the first entry with a matching id is performed, even if later entries share that
         // id.
         if (((ActionItem)actions.get(index)).getId() == action) {
            performed = ((ActionItem)actions.get(index)).perform(view, arguments);
            break;
         }
      }

      boolean handled = performed || this.delegate.performAccessibilityAction(view, action, arguments);
      // The span fallback runs only when nothing handled the action and arguments exist; a missing
      // span id in the bundle reads as -1.
      if (!handled && action == R.id.accessibility_action_clickable_span && arguments != null) {
         int spanId = arguments.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
         SparseArray spanReferences = (SparseArray)view.getTag(R.id.tag_accessibility_clickable_spans);
         if (spanReferences != null) {
            Reference reference = (WeakReference)spanReferences.get(spanId);
            // A cleared weak reference, or no entry for the id, leaves clicked false, so the
            // method returns false.
            if (reference != null) {
               ClickableSpan span = (ClickableSpan)reference.get();
               if (span != null) {
                  // The span must still be one of the ClickableSpans in the view's current text;
                  // non-Spanned text gives null spans and no click.
                  CharSequence text = view.createAccessibilityNodeInfo().getText();
                  ClickableSpan[] spans;
                  if (text instanceof Spanned) {
                     spans = ((Spanned)text).getSpans(0, text.length(), ClickableSpan.class);
                  } else {
                     spans = null;
                  }

                  for(int spanIndex = 0; spans != null && spanIndex < spans.length; ++spanIndex) {
                     if (span.equals(spans[spanIndex])) {
                        span.onClick(view);
                        clicked = true;
                        break;
                     }
                  }
               }
            }
         }

         // For this action the result is only whether a span was actually clicked.
         handled = clicked;
      }

      return handled;
   }
}
