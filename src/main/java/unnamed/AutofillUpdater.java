/*
 * Reports a layout node's text and active-state changes to every entry in the pending list.
 * syncAutofillValues compares the previous property map with the node's current properties. Text
 * that appears or disappears is sent as a visibility change. Changed text on a node whose data
 * kind is text is sent to the AutofillManager as a new value. A toggled active flag adds or
 * removes the node id in each entry's id set. createFrame builds a NodeChain over the store and
 * this node, starting with an empty PropertyMap.
 */
package unnamed;

import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

public final class AutofillUpdater {
  public final LayoutNode layoutNode;

  public final IntKeyedMap callbacks;

  public final PendingList pending;

  public final RootElement store;

  public AutofillUpdater(LayoutNode layoutNode2, RootElement storeProvider, FlatHashMap callbacks2) {
    super();
    callbacks = callbacks2;
    layoutNode = layoutNode2;
    store = storeProvider;
    pending = new PendingList(2);
  }

  public final NodeChain createFrame() {
    return new NodeChain(store, false, layoutNode, new PropertyMap());
  }

  public final void syncAutofillValues(LayoutNode layoutNode, PropertyMap propertyMap) {
    PendingList pending2 = pending;
    Object[] array = pending2.items;
    // Only the first size slots of the backing array are live, so the loop stops there rather than
    // at the array's length.
    int j = pending2.size;
    for (int i = 0; i < j; i++) {
      final EntryRecord entry = (EntryRecord) array[i];
      final TouchDispatchView view = entry.view;
      final DispatchWrapper dispatcher = entry.dispatcher;
      final int logicalId = layoutNode.id;
      final PropertyMap nodeOperations = layoutNode.getProperties();
      // A null previous map counts as "no previous text", so a first sync with text present
      // reports visibility true.
      final StyledText previousText = propertyMap != null
          ? (StyledText) propertyMap.entries.get(PropertyKeyTable.TEXT)
          : null;
      final String textOrNull = previousText != null
          ? previousText.text
          : null;
      final StyledText currentText = nodeOperations != null
          ? (StyledText) nodeOperations.entries.get(PropertyKeyTable.TEXT)
          : null;
      final String text4 = currentText != null ? currentText.text : null;
      // compares references, not contents
      if (textOrNull != text4) {
        // Text going from absent to present reports visible, and present to absent reports hidden;
        // a change between two texts goes to the value branch.
        if (textOrNull == null) {
          dispatcher.notifyVisibilityChanged(view, logicalId, true);
        } else if (text4 == null) {
          dispatcher.notifyVisibilityChanged(view, logicalId, false);
        } else if (StringUtils2.areEqual(
            (DataKind) Base64Alphabet.getOrNull(nodeOperations, PropertyKeyTable.DATA_KIND),
            ValueKind.TEXT)) {
          AutofillValue value = AutofillValue.forText(text4.toString());
          ((AutofillManager) dispatcher.value).notifyValueChanged(view, logicalId, value);
        }
      }
      // These hold 1 or 0 for whether the active key is present before and after; the id set is
      // touched only when they differ.
      int i5 = propertyMap != null && propertyMap.entries.contains(PropertyKeyTable.ACTIVE) ? 1 : 0;
      int i4 = nodeOperations != null && nodeOperations.entries.contains(PropertyKeyTable.ACTIVE) ? 1 : 0;
      if (i5 != i4) {
        final IdSet callback = entry.activeIds;
        if (i4 != 0) {
          callback.add(logicalId);
        } else {
          callback.remove(logicalId);
        }
      }
    }
  }
}
