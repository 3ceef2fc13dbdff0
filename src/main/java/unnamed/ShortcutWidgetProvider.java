/*
 * Home-screen widget base: onUpdate and onAppWidgetOptionsChanged both pass each widget to
 * updateWidget. updateWidget builds a PendingIntent that opens AppActivity with the subclass's
 * shortcut action and sets padding from the widget's current minimum size. Subclasses choose the
 * action and the layout.
 */
package unnamed;

import cn.norvavio.ainote.R;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import cn.norvavio.ainote.ui.AppActivity;

public abstract class ShortcutWidgetProvider extends AppWidgetProvider {
    public final StartupRoute shortcutAction;

    public ShortcutWidgetProvider(StartupRoute shortcutAction, int layoutId) {
        this.shortcutAction = shortcutAction;
        this.layoutId = layoutId;
    }

    public final void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        StartupRoute action = this.shortcutAction;
        action.getClass();
        Intent intent = new Intent(context, AppActivity.class);
        intent.putExtra("shortcut_action", action.action);
        intent.setFlags(335544320);
        // The request code is the action's ordinal, so widgets for different actions get separate
        // PendingIntents even though their intents differ only in the extra.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, action.ordinal(), intent, 67108864 | 134217728);
        Bundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);
        float density = context.getResources().getDisplayMetrics().density;
        int minWidth = appWidgetOptions.getInt("appWidgetMinWidth");
        int horizontalPadding;
        // A missing size option reads as 0 from the Bundle, which gives no padding. Otherwise
        // padding is about 11% of the size, split over both sides and scaled to pixels: a minWidth
        // of 200 at density 2.0 gives 0.110000014 × 200 / 2 × 2 ≈ 22.0 before
        // MultipartPartFactory.round.
        if (minWidth <= 0) {
            horizontalPadding = 0;
        } else {
            horizontalPadding = MultipartPartFactory.round(((0.110000014f * minWidth) / 2.0f) * density);
        }
        int minHeight = appWidgetOptions.getInt("appWidgetMinHeight");
        int verticalPadding = minHeight <= 0 ? 0 : MultipartPartFactory.round(((0.110000014f * minHeight) / 2.0f) * density);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), this.layoutId);
        remoteViews.setOnClickPendingIntent(R.id.widget_click_target, pendingIntent);
        remoteViews.setViewPadding(R.id.widget_padding_container, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    public final int layoutId;

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager manager, int appWidgetId, Bundle newOptions) {
        context.getClass();
        manager.getClass();
        newOptions.getClass();
        super.onAppWidgetOptionsChanged(context, manager, appWidgetId, newOptions);
        // Padding is recomputed from the options the manager now reports for this widget, not from
        // newOptions directly.
        updateWidget(context, manager, appWidgetId);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        context.getClass();
        appWidgetManager.getClass();
        appWidgetIds.getClass();
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
