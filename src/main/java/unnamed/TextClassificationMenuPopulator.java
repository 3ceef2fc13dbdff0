/*
 * Fills a text-selection menu from the result of itemsProvider. A null result leaves the menu
 * untouched and returns false. Otherwise the menu is cleared and each item is added in list order:
 * text actions go in the current group, and classification actions go in the system textAssist
 * group on API 28 and later. Separators start a new group. Clicks go to ItemClickListener or, for
 * remote actions, RemoteActionListener.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.textclassifier.TextClassification;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TextClassificationMenuPopulator {

    public final SelectionState selectionState;
    public final LazyBuilder itemsProvider;
    public final LazyBuilder actionProvider;
    public final View view;

    public TextClassificationMenuPopulator(SelectionState selectionState, LazyBuilder itemsProvider, LazyBuilder actionProvider, View view) {
        this.selectionState = selectionState;
        this.itemsProvider = itemsProvider;
        this.actionProvider = actionProvider;
        this.view = view;
    }

    public final boolean populate(Menu menu) {
        ClassificationResult textClassificationResult = (ClassificationResult) this.itemsProvider.invoke();
        if (Intrinsics.areEqual(textClassificationResult, null)) {
            return false;
        } else {
            menu.clear();
            List items = textClassificationResult.items;
            // Order is shared by both item kinds and counts from 1, so menu order follows list
            // order; skipped items take no number.
            int order = 1;
            // Starts at 1 and rises by one for each Separator, so text actions after two
            // separators land in group 3.
            int groupId = 1;
            for (int index = 0, size = items.size(); index < size; ++index) {
                ClassificationItem menuItem = (ClassificationItem) items.get(index);
                MenuItem item;
                if (menuItem instanceof TextAction) {
                    int itemOrder = order++;
                    item = menu.add(groupId, itemOrder, itemOrder, ((TextAction) menuItem).label);
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    item.setOnMenuItemClickListener(new ItemClickListener(0, menuItem, this));
                } else if (menuItem instanceof ClassificationAction) {
                    // TextClassification actions need API 28, so such items are skipped on older
                    // releases without using an order number.
                    if (Build.VERSION.SDK_INT < 28) {
                        continue;
                    }
                    int itemOrder = order++;
                    Context context = this.view.getContext();

                    // Builds the menu item from the classification's label, icon and actions.
                    TextClassification classification = ((ClassificationAction) menuItem).classification;
                    int actionIndex = ((ClassificationAction) menuItem).index;

                    // A negative index adds the whole classification as one textAssist item with
                    // its own label and icon, always shown.
                    if (actionIndex < 0) {
                        item = menu.add(android.R.id.textAssist, android.R.id.textAssist, itemOrder, classification.getLabel());
                        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                        item.setIcon(classification.getIcon());
                        item.setOnMenuItemClickListener(new ItemClickListener(1, context, classification));
                    } else {
                        // Index 0 is the primary action: it takes the textAssist id, is always
                        // shown and always gets an icon. Other actions get id 0, are not forced
                        // into view and show an icon only when the action asks for it.
                        boolean isPrimary = actionIndex == 0;

                        RemoteAction remoteAction = (RemoteAction) classification.getActions().get(actionIndex);
                        item = menu.add(android.R.id.textAssist, isPrimary ? android.R.id.textAssist : 0, itemOrder, remoteAction.getTitle());
                        item.setShowAsAction(isPrimary ? MenuItem.SHOW_AS_ACTION_ALWAYS : 0);
                        if (isPrimary || remoteAction.shouldShowIcon()) {
                            item.setIcon(remoteAction.getIcon().loadDrawable(context));
                        }

                        item.setOnMenuItemClickListener(new RemoteActionListener(remoteAction));
                    }
                } else if (menuItem instanceof Separator) {
                    ++groupId;
                }
            }

            return true;
        }
    }
}
