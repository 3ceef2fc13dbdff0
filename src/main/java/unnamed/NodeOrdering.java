/*
 * Builds a traversal order for a NodeChain tree. collect walks the tree depth-first and adds nodes
 * that pass the filters to a flat list. A node flagged isGroup is not descended by that walk; its
 * children are ordered recursively by orderNodes and stored under its node id. orderNodes groups
 * the collected nodes into rows by vertical overlap and sorts the rows, then sorts each row by a
 * direction-dependent comparator and applies a final tieBreaker sort. Last, it splices each
 * group's stored list in right after its group node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.Pair;

public abstract class NodeOrdering {

    /**
     * Indexed by direction: index 0 is built from reverseBoundsOrder and index 1 from boundsOrder,
     * each wrapped twice in NodeComparator.
     */
    public static final Comparator[] comparators;

    public static final CombineOperator tieBreaker;

    static {
        Comparator[] comparatorArr = new Comparator[2];
        for (int i3 = 0; i3 < 2; i3++) {
            SortingComparator order = i3 == 0 ? SortingComparator.reverseBoundsOrder : SortingComparator.boundsOrder;
            NodeComparator base = new NodeComparator(order);
            comparatorArr[i3] = new NodeComparator(base, 1);
        }
        comparators = comparatorArr;
        tieBreaker = CombineOperator.FLOAT_COMPARE;
    }

    /**
     * Adds a node when it is a group or passes secondaryFilter, and it must also pass filter. A
     * group's children never go into arrayList; orderNodes orders them and flatHashMap stores the
     * result under the group's id.
     */
    public static final void collect(NodeChain nodeChain, ArrayList arrayList, NodeFilter filter, NodeFilter secondaryFilter, FlatHashMap flatHashMap) {
        PropertyMap propertyMap = nodeChain.state;
        Object g = propertyMap.entries.get(NodeProperties.isGroup);
        // A node with no isGroup entry counts as not being a group.
        if (g == null) {
            g = Boolean.FALSE;
        }
        boolean booleanValue = ((Boolean) g).booleanValue();
        if ((booleanValue || ((Boolean) secondaryFilter.apply(nodeChain)).booleanValue()) && ((Boolean) filter.apply(nodeChain)).booleanValue()) {
            arrayList.add(nodeChain);
        }
        if (booleanValue) {
            int i2 = nodeChain.nodeId;
            List<NodeChain> collectNodes = NodeChain.collectNodes(7, nodeChain);
            ArrayList ordered = orderNodes(nodeChain, filter, secondaryFilter, collectNodes);
            flatHashMap.put(i2, ordered);
            return;
        }
        // Non-group nodes recurse into every child with the same list and map, so descendants are
        // appended in tree order.
        List<NodeChain> collectNodes2 = NodeChain.collectNodes(7, nodeChain);
        int size = collectNodes2.size();
        for (int i3 = 0; i3 < size; i3++) {
            collect(collectNodes2.get(i3), arrayList, filter, secondaryFilter, flatHashMap);
        }
    }

    public static final ArrayList orderNodes(NodeChain nodeChain, NodeFilter filter, NodeFilter secondaryFilter, List list) {
        FlatHashMap emptyMap = IntMaps.EMPTY;
        // Fresh map for this call, which collects the ordered children of any group nodes found
        // under list's subtrees.
        FlatHashMap groups = new FlatHashMap();
        ArrayList arrayList = new ArrayList();
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            collect((NodeChain) list.get(i2), arrayList, filter, secondaryFilter, groups);
        }
        // 1 for right-to-left layout and 0 otherwise. The index is flipped below, so left-to-right
        // uses comparators[1] (boundsOrder) and right-to-left uses comparators[0]
        // (reverseBoundsOrder).
        int i3 = nodeChain.layoutNode.layoutDirection == HorizontalLayoutDirection.Rtl ? 1 : 0;
        // Rows: each entry pairs a row's bounds with the mutable list of nodes placed in it.
        ArrayList arrayList2 = new ArrayList(arrayList.size() / 2);
        int size2 = arrayList.size() - 1;
        if (size2 >= 0) {
            int i4 = 0;
            while (true) {
                NodeChain node = (NodeChain) arrayList.get(i4);
                if (i4 == 0) {
                    Bounds intrinsicBoundary = node.intrinsicBoundary();
                    arrayList2.add(new Pair(intrinsicBoundary, Lists.mutableListOf(new NodeChain[]{node})));
                } else {
                    float b2 = node.intrinsicBoundary().top;
                    float d2 = node.intrinsicBoundary().bottom;
                    // Flags a node whose top is not above its bottom; such a node never joins an
                    // existing row and always starts its own.
                    int i5 = b2 >= d2 ? 1 : 0;
                    int size3 = arrayList2.size() - 1;
                    if (size3 >= 0) {
                        int i6 = 0;
                        while (true) {
                            Bounds rowBounds = (Bounds) ((Pair) arrayList2.get(i6)).getFirst();
                            float b3 = rowBounds.top;
                            float b4 = rowBounds.bottom;
                            int i7 = b3 >= b4 ? 1 : 0;
                            // A node joins the first row that overlaps it vertically. Example: a
                            // node spanning 10 to 30 against a row spanning 20 to 40 gives max 20
                            // < min 30, so it joins. If the row spans 30 to 40, then 30 < 30 is
                            // false, and once every row has been checked the node starts a new
                            // row.
                            if (i5 != 0 || i7 != 0 || !(Math.max(b2, b3) < Math.min(d2, b4))) {
                                if (i6 == size3) {
                                    Bounds intrinsicBoundary2 = node.intrinsicBoundary();
                                    arrayList2.add(new Pair(intrinsicBoundary2, Lists.mutableListOf(new NodeChain[]{node})));
                                    break;
                                } else {
                                    i6++;
                                }
                            } else {
                                // The row's vertical extent narrows to the intersection (20 to 30
                                // in the example), so later nodes must overlap that narrower band.
                                // A negative left is raised to 0, and right is kept as is.
                                Bounds merged = new Bounds(Math.max(rowBounds.left, 0.0f), Math.max(rowBounds.top, b2), Math.min(rowBounds.right, Float.POSITIVE_INFINITY), Math.min(rowBounds.bottom, d2));
                                // Pair is immutable, so the row entry is replaced with the new
                                // bounds but keeps the same node list, and the node is then
                                // appended to it.
                                arrayList2.set(i6, new Pair(merged, ((Pair) arrayList2.get(i6)).getSecond()));
                                ((List) ((Pair) arrayList2.get(i6)).getSecond()).add(node);
                                break;
                            }
                        }
                    } else {
                        Bounds intrinsicBoundary3 = node.intrinsicBoundary();
                        arrayList2.add(new Pair(intrinsicBoundary3, Lists.mutableListOf(new NodeChain[]{node})));
                    }
                }
                if (i4 == size2) {
                    break;
                }
                i4++;
            }
        }
        // Rows are ordered by positionOrder. Each row's nodes are then sorted with the direction
        // comparator and appended row by row.
        ListSorting.sortWith(arrayList2, SortingComparator.positionOrder);
        ArrayList arrayList3 = new ArrayList();
        Comparator comparator = comparators[i3 ^ 1];
        int size4 = arrayList2.size();
        for (int i8 = 0; i8 < size4; i8++) {
            Pair envelopePair = (Pair) arrayList2.get(i8);
            ListSorting.sortWith((List) envelopePair.getSecond(), comparator);
            arrayList3.addAll((Collection) envelopePair.getSecond());
        }
        ListSorting.sortWith(arrayList3, new IndexedComparator(1, tieBreaker));
        int i9 = 0;
        // The size is re-read on each pass because group lists grow the list. A node that has a
        // stored group gets the group's ordered children inserted right after it, or in its place
        // if it fails secondaryFilter. i9 then skips the inserted nodes. Example: [A, G, B] with
        // G's group [c1, c2] and G passing gives [A, G, c1, c2, B].
        while (i9 <= arrayList3.size() - 1) {
            List list2 = (List) groups.get(((NodeChain) arrayList3.get(i9)).nodeId);
            if (list2 != null) {
                if (!((Boolean) secondaryFilter.apply(arrayList3.get(i9))).booleanValue()) {
                    arrayList3.remove(i9);
                } else {
                    i9++;
                }
                arrayList3.addAll(i9, list2);
                i9 += list2.size();
            } else {
                i9++;
            }
        }
        return arrayList3;
    }
}
