/*
 * A base for popup menus. Subclasses supply the anchor, gravity, offsets, icon, title and dismiss
 * settings, while this class sizes the list, declines item action views and routes item clicks
 * back to the menu's presenter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class PopupMenuBase implements MenuPresenter, MenuPresenterHost, AdapterView.OnItemClickListener {

   public Rect popupBounds;

   public abstract void setAnchorView(View anchor);

   public abstract void setForceShowIcon(boolean show);

   public abstract void setGravity(int gravity);

   public abstract void setHorizontalOffset(int x);

   public abstract void setMenu(MenuBuilder menu);

   public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

   public abstract void setShowTitle(boolean showTitle);

   public abstract void setVerticalOffset(int y);

   /**
    * Measures each adapter row with unspecified size specs and returns the widest, capped at
    * maxWidth; an empty adapter returns 0. For widths 120, 300 and 180 with maxWidth 250, the
    * method returns 250 as soon as it reaches the second row.
    */
   public static int measureContentWidth(ListAdapter adapter, Context context, int maxWidth) {
      int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
      int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
      int count = adapter.getCount();
      int maxMeasured = 0;
      int itemType = 0;
      FrameLayout fakeParent = null;
      View itemView = null;

      for(int i = 0; i < count; ++i) {
         int positionType = adapter.getItemViewType(i);
         // A recycled view goes back to getView only while the view type matches the previous
         // row's, so the adapter never gets a view of a different type.
         if (positionType != itemType) {
            itemView = null;
            itemType = positionType;
         }

         // One FrameLayout is created on the first row and reused as the parent for every later
         // row.
         if(fakeParent == null) {
            fakeParent = new FrameLayout(context);
         }

         itemView = adapter.getView(i, itemView, fakeParent);
         itemView.measure(widthSpec, heightSpec);
         int measuredWidth = itemView.getMeasuredWidth();
         if (measuredWidth >= maxWidth) {
            return maxWidth;
         }

         if (measuredWidth > maxMeasured) {
            maxMeasured = measuredWidth;
         }
      }

      return maxMeasured;
   }

   @Override
   public final void initForMenu(Context context, MenuBuilder menuBuilder) {}

   /**
    * This presenter never expands or collapses item action views.
    */
   @Override
   public final boolean expandItemActionView(MenuItemImpl item) {
      return false;
   }

   @Override
   public final boolean collapseItemActionView(MenuItemImpl item) {
      return false;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
      // A HeaderViewListAdapter wraps the real adapter, so the dispatcher comes from the wrapped
      // one, while the item is still read from the outer adapter using the raw position.
      MenuItemClickDispatcher dispatcher = (listAdapter instanceof HeaderViewListAdapter) ?
              (MenuItemClickDispatcher) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter() :
              (MenuItemClickDispatcher) listAdapter;

      // Nested popups pass 4 as the flags argument, all others pass 0.
      dispatcher.presenter.performItemAction(
              (MenuItem) listAdapter.getItem(position),
              this,
              !(this instanceof NestedPopupMenu) ? 0 : 4
      );
   }
}
