/*
 * Wraps one layout node, its property map and the head of its link chain, and builds a tree over
 * the layout tree in which only nodes whose chain has kind bit 8 appear. Nodes without that bit
 * are looked through, so their children take their place. Children come from collectLayoutNodes
 * through collectInto, optionally joined by synthetic copies made by createChild. Parents come
 * from findDelegator, which walks up the layout tree. In lookahead mode, a node whose map merges
 * descendants becomes a root that absorbs the maps below it. The geometry methods find a
 * coordinator and return BoundingBox.ZERO when none is attached.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;

public final class NodeChain {
    /**
     * Copied from the layout node's id; for copies it is the synthetic id, with an offset, chosen
     * in createChild.
     */
    public final int nodeId;
    /**
     * Turns on lookahead traversal. With it, a node whose map merges descendants acts as a root
     * (see isLookaheadRoot), and the delegator search prefers merging ancestors.
     */
    public final boolean lookahead;
    public final PropertyMap state;

    public final LayoutNode layoutNode;

    /**
     * True only for chains made by createChild; such chains report no children and take their
     * coordinator from the delegator.
     */
    public boolean isCopy;

    /**
     * Set only by createChild; when it is present, findDelegator returns it without searching the
     * layout tree.
     */
    public NodeChain parent;

    public final NodeLink headNode;

    public NodeChain(NodeLink headNode, boolean lookahead, LayoutNode layoutNode, PropertyMap state) {
        this.headNode = headNode;
        this.lookahead = lookahead;
        this.layoutNode = layoutNode;
        this.state = state;
        this.nodeId = layoutNode.id;
    }

    /** The chain of a layout node, with its semantics state. */
    public static NodeChain create(LayoutNode layoutNode, boolean lookahead) {
        // A node without a map gets a fresh empty one, so chains made here always have a map.
        PropertyMap state = layoutNode.getPropertyMap();
        return new NodeChain(layoutNode.nodeChain.headNode, lookahead, layoutNode, state != null ? state : new PropertyMap());
    }

    /**
     * Decodes flag bits. Bit 1 on a non-lookahead chain forces collection even when the map clears
     * semantics, and a clear bit 2 adds synthetic children; for example, i = 4 gives false and
     * true.
     */
    public static List collectNodes(int i, NodeChain chain) {
        boolean excludeLookahead = (i & 1) != 0 && !chain.lookahead;

        boolean includeReference = (i & 2) == 0;

        return chain.collectDescendants(excludeLookahead, includeReference);
    }

    /**
     * Measures target from the nearest delegator. With no delegator the result is ZERO. If the
     * delegator's own node has no active kind-8 node, the work moves one level further up, ending
     * at the first ancestor that has one or at the top.
     */
    public final BoundingBox measureWith(LayoutCoords target) {
        NodeChain delegator = findDelegator();
        if (delegator == null) {
            return BoundingBox.ZERO;
        }

        // First active node of kind 8 on the delegator's own layout node, searched without merging.
        DelegatingNode intrinsicSource = null;

        NodeLink rootLink = (NodeLink) delegator.layoutNode.nodeChain.headNode;

        // The search is skipped when the head's aggregate kinds lack bit 8, and the walk below
        // stops at the first link whose aggregate kinds lack it. The code thus treats aggregate
        // kinds as covering every link from that point onward.
        if ((rootLink.aggregateKinds & 8) != 0) {
            search:
            for (NodeLink currentLink = rootLink; currentLink != null; currentLink = currentLink.next) {

                if ((currentLink.kindSet & 8) != 0) {

                    NodeLink link = currentLink;

                    NodeList nodeBuffer = null;

                    // Depth-first search inside one link. A ParentNode with exactly one kind-8
                    // child continues straight into that child without a buffer. Two or more such
                    // children are pushed onto a NodeList created on first need; for example,
                    // children A, B and C are all pushed, and the next link is popped from the
                    // buffer.
                    while (link != null) {
                        if (link instanceof DelegatingNode) {
                            if (((DelegatingNode) link).isActive()) {
                                intrinsicSource = (DelegatingNode) link;
                                break search;
                            }
                        } else if ((link.kindSet & 8) != 0 && link instanceof ParentNode) {
                            NodeLink childLink = ((ParentNode) link).childHead;

                            int count = 0;

                            while (childLink != null) {
                                if ((childLink.kindSet & 8) != 0) {
                                    count++;
                                    if (count == 1) {
                                        link = childLink;
                                    } else {
                                        if (nodeBuffer == null) {
                                            nodeBuffer = new NodeList(new NodeLink[16]);
                                        }
                                        if (link != null) {
                                            nodeBuffer.add(link);
                                            link = null;
                                        }
                                        nodeBuffer.add(childLink);
                                    }
                                }
                                childLink = childLink.next;
                            }

                            if (count == 1) {
                                continue;
                            }
                        }

                        link = ColorUtils.pop(nodeBuffer);
                    }
                }

                if ((currentLink.aggregateKinds & 8) == 0) {
                    break;
                }
            }
        }

        // requireCoordinator takes the found node's coordinator for kind 8, and target is then
        // measured from it with the true flag.
        LayoutCoords targetToMeasure = intrinsicSource != null
                ? ColorUtils.requireCoordinator(intrinsicSource, 8)
                : null;

        if (targetToMeasure == null) {
            return delegator.measureWith(target);
        } else {
            return targetToMeasure.localBoundingBoxOf(target, true);
        }
    }

    /**
     * Builds a synthetic child. Its map starts with both flags false and block then fills it. Its
     * id is nodeId plus 1,000,000,000 when a scope is given, or plus 2,000,000,000 otherwise; for
     * example, 42 becomes 1000000042 or 2000000042. Under the larger offset, the int addition
     * wraps for ids above 147,483,647.
     */
    public final NodeChain createChild(TraversalScope scope, PropertyBlock block) {

        PropertyMap childState = new PropertyMap();
        childState.isMergingDescendants = false;
        childState.isClearingSemantics = false;

        block.call(childState);

        // Synthetic ids are offset so they cannot collide with real node ids.
        int childSyntheticId = nodeId + (scope != null ? 1000000000 : 2000000000);
        LayoutNode childNode = new LayoutNode(childSyntheticId, true);

        // The child's link head is a DelegateProbe around block, and it is not lookahead. Marking
        // it a copy with this chain as parent leaves it with no children and lets findDelegator
        // return this chain directly.
        NodeChain child = new NodeChain(
                new DelegateProbe(block),
                false,
                childNode,
                childState
        );
        child.isCopy = true;

        child.parent = this;

        return child;
    }

    /**
     * Adds each attached, non-deactivated child in order. Children carrying kind 8 become new
     * chains with this chain's lookahead setting; the others are looked through recursively, so
     * their own children take their place.
     */
    public final void collectLayoutNodes(LayoutNode layoutNode, ArrayList list) {

        NodeList children = layoutNode.getChildren();
        Object[] objectArray = children.content;
        int length = children.size;

        for (int index = 0; index < length; index++) {
            Object element = objectArray[index];
            boolean shouldAdd;
            LayoutNode child = (LayoutNode) element;

            if (child.isAttached()) {

                shouldAdd = !child.isDeactivated;

            } else {

                shouldAdd = false;
            }

            if (shouldAdd) {
                if (child.nodeChain.hasKind(8)) {
                    NodeChain node = NodeChain.create(child, this.lookahead);
                    list.add(node);
                } else {
                    collectLayoutNodes(child, list);
                }
            }
        }
    }

    /**
     * Copies use the delegator's coordinator, or null when there is no delegator. Real nodes use
     * the coordinator of the first active kind-8 node from findNode, falling back to the
     * coordinator stored on the layout node's chain.
     */
    public final LayoutCoords getCoordinator() {
        if (isCopy) {
            NodeChain parent = findDelegator();

            if (parent != null) {
                return parent.getCoordinator();
            }
            return null;
        }

        DelegatingNode node = findNode();

        if (node != null) {
            return ColorUtils.requireCoordinator(node, 8);
        }

        return (NodeCoordinator) layoutNode.nodeChain.state;
    }

    /**
     * Walks down from this chain, appending every visited child to list and only lookahead roots
     * to result. A root is not descended into, and a child whose map clears semantics stops the
     * walk below it. The index range is fixed before recursing because recursion appends more
     * entries to the same list.
     */
    public final void collectDelegates(ArrayList list, ArrayList result) {
        int oldSize = list.size();

        collectInto(list, false);

        int newSize = list.size();

        for (int i = oldSize; i < newSize; i++) {
            NodeChain chain = (NodeChain) list.get(i);

            if (chain.isLookaheadRoot()) {
                result.add(chain);
            } else if (!chain.state.isClearingSemantics) {
                chain.collectDelegates(list, result);
            }
        }
    }


    public final DelegatingNode findNode() {
        DelegatingNode intrinsicSource;
        // When the map merges descendants, an active node that is attached is returned at once,
        // and the first active node seen is kept as a fallback. Otherwise the first active node is
        // returned. Both use the same depth-first search as measureWith, and null means no active
        // kind-8 node was found.
        boolean lookaheadRoot = state.isMergingDescendants;
        LayoutNode layoutNode = this.layoutNode;
        if (lookaheadRoot) {

            DelegatingNode lookaheadCandidate = null;

            NodeLink rootLink = (NodeLink) layoutNode.nodeChain.headNode;

            if ((rootLink.aggregateKinds & 8) == 0) {
                return null;
            }

            for (NodeLink currentLink = rootLink; currentLink != null; currentLink = currentLink.next) {

                if ((currentLink.kindSet & 8) != 0) {

                    NodeLink link = currentLink;

                    NodeList nodeBuffer = null;

                    while (link != null) {
                        if (link instanceof DelegatingNode) {
                            DelegatingNode delegatingNode = (DelegatingNode) link;

                            if (delegatingNode.isActive()) {
                                if (delegatingNode.isAttachedFast()) {
                                    return delegatingNode;
                                }

                                if (lookaheadCandidate == null) {
                                    lookaheadCandidate = delegatingNode;
                                }
                            }
                        } else if ((link.kindSet & 8) != 0 && link instanceof ParentNode) {
                            NodeLink childLink = ((ParentNode) link).childHead;

                            int count = 0;

                            while (childLink != null) {
                                if ((childLink.kindSet & 8) != 0) {
                                    count++;
                                    if (count == 1) {
                                        link = childLink;
                                    } else {
                                        if (nodeBuffer == null) {
                                            nodeBuffer = new NodeList(new NodeLink[16]);
                                        }
                                        if (link != null) {
                                            nodeBuffer.add(link);
                                            link = null;
                                        }
                                        nodeBuffer.add(childLink);
                                    }
                                }
                                childLink = childLink.next;
                            }

                            if (count == 1) {
                                continue;
                            }
                        }

                        link = ColorUtils.pop(nodeBuffer);
                    }
                }

                if ((currentLink.aggregateKinds & 8) == 0) {
                    break;
                }
            }

            intrinsicSource = lookaheadCandidate;
        } else {

            NodeLink rootLink = (NodeLink) layoutNode.nodeChain.headNode;

            if ((rootLink.aggregateKinds & 8) == 0) {
                return null;
            }

            for (NodeLink currentLink = rootLink; currentLink != null; currentLink = currentLink.next) {

                if ((currentLink.kindSet & 8) != 0) {

                    NodeLink link = currentLink;

                    NodeList nodeBuffer = null;

                    while (link != null) {
                        if (link instanceof DelegatingNode) {
                            DelegatingNode delegatingNode = (DelegatingNode) link;
                            if (delegatingNode.isActive()) {
                                return delegatingNode;
                            }
                        } else if ((link.kindSet & 8) != 0 && link instanceof ParentNode) {
                            NodeLink childLink = ((ParentNode) link).childHead;

                            int count = 0;

                            while (childLink != null) {
                                if ((childLink.kindSet & 8) != 0) {
                                    count++;
                                    if (count == 1) {
                                        link = childLink;
                                    } else {
                                        if (nodeBuffer == null) {
                                            nodeBuffer = new NodeList(new NodeLink[16]);
                                        }
                                        if (link != null) {
                                            nodeBuffer.add(link);
                                            link = null;
                                        }
                                        nodeBuffer.add(childLink);
                                    }
                                }
                                childLink = childLink.next;
                            }

                            if (count == 1) {
                                continue;
                            }
                        }

                        link = ColorUtils.pop(nodeBuffer);
                    }
                }

                if ((currentLink.aggregateKinds & 8) == 0) {
                    break;
                }
            }

            return null;
        }
        return intrinsicSource;
    }

    /**
     * Bounding box of the attached coordinator, relative to the coordinator that
     * Identity.coordinatorOf returns for it; ZERO when there is no coordinator or it is detached.
     */
    public final BoundingBox intrinsicBoundary() {
        LayoutCoords attached;
        LayoutCoords coordinator = getCoordinator();

        if (coordinator != null) {

            NodeCoordinatorState nodeState = coordinator.getNodeCoordinatorState();
            if (nodeState.isAttached) {
                attached = coordinator;
            } else {
                attached = null;
            }

            if (attached != null) {

                LayoutCoords obj = Identity.coordinatorOf(attached);

                return obj.localBoundingBoxOf(attached, true);
            }
        }

        return BoundingBox.ZERO;
    }

    /**
     * Uses the same attachment check as intrinsicBoundary, but takes the box from
     * Identity.intrinsicOf.
     */
    public final BoundingBox measureBoundary() {
        LayoutCoords attached;
        LayoutCoords coordinator = getCoordinator();

        if (coordinator != null) {

            NodeCoordinatorState nodeState = coordinator.getNodeCoordinatorState();
            if (nodeState.isAttached) {
                attached = coordinator;
            } else {
                attached = null;
            }

            if (attached != null) {

                BoundingBox measureResult = Identity.intrinsicOf(attached);

                return measureResult;
            }
        }

        return BoundingBox.ZERO;
    }

    /**
     * A root needs both lookahead mode and a merging map. Such chains return nested roots from
     * collectDescendants and combined maps from getOrCreateState.
     */
    public final boolean isLookaheadRoot() {
        boolean isLookahead = this.lookahead;
        if (isLookahead) {
            return state.isMergingDescendants;
        }
        return false;
    }

    /**
     * True only for a real chain with no collected children (flags 4) and no merging map on any
     * ancestor layout node. For example, a childless leaf under a merging ancestor gives false,
     * and copies always give false.
     */
    public final boolean isEmptyDelegate() {
        List children;
        if (!this.isCopy) {
            LayoutNode layoutNode = this.layoutNode;

            children = collectNodes(4, this);

            if (children.isEmpty()) {
                LayoutNode parent = layoutNode.getParent();

                while (parent != null) {
                    PropertyMap outerState = parent.getPropertyMap();
                    if (outerState != null && outerState.isMergingDescendants) {
                        return false;
                    }
                    parent = parent.getParent();
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Merges the maps of descendants into state in visiting order, stopping at lookahead roots,
     * which are neither merged nor descended into. Nothing happens when this chain's map clears
     * semantics.
     */
    public final void collectState(ArrayList list, PropertyMap state) {

        boolean isPropagatedFinished = this.state.isClearingSemantics;

        if (!isPropagatedFinished) {
            int oldSize = list.size();

            collectInto(list, false);

            int newSize = list.size();
            for (int i = oldSize; i < newSize; i++) {

                NodeChain chain = (NodeChain) list.get(i);

                if (!chain.isLookaheadRoot()) {

                    PropertyMap outerState = chain.state;

                    state.merge(outerState);

                    chain.collectState(list, state);
                }
            }
        }
    }

    /**
     * Returns an empty list when this map clears semantics, unless collection is forced. A
     * lookahead root returns the nested roots found by collectDelegates rather than its direct
     * children. Other chains return their direct children, plus synthetic ones when
     * includeNodeCoordinator is set.
     */
    public final List collectDescendants(boolean collectLookaheadNodes, boolean includeNodeCoordinator) {
        if (collectLookaheadNodes || !state.isClearingSemantics) {

            ArrayList list = new ArrayList();

            if (isLookaheadRoot()) {
                ArrayList result = new ArrayList();
                collectDelegates(list, result);
                return result;
            }

            return collectInto(list, includeNodeCoordinator);
        }

        return EmptyList.INSTANCE;
    }

    /**
     * A lookahead root gets a copy of its own map with its descendants merged in, so its stored
     * map is left unchanged; any other chain gets its stored map itself.
     */
    public final PropertyMap getOrCreateState() {

        PropertyMap outerState;

        if (this.isLookaheadRoot()) {

            outerState = state.copy();

            ArrayList delegationBuffer = new ArrayList();
            collectState(delegationBuffer, outerState);
        } else {
            outerState = state;
        }

        return outerState;
    }

    /**
     * Returns the stored parent if there is one. Otherwise, in lookahead mode, it finds the
     * nearest ancestor whose map merges descendants, and failing that the nearest ancestor
     * carrying kind 8. Each call wraps the found layout node in a new chain.
     */
    public final NodeChain findDelegator() {
        NodeChain parent = this.parent;
        if (parent != null) {
            return parent;
        }
        LayoutNode layoutNode = this.layoutNode;
        boolean b = this.lookahead;
        LayoutNode found = null;
        if (b) {
            LayoutNode parentNode = layoutNode.getParent();

            while (true) {
                if (parentNode == null) {
                    // Running off the top assigns found, which is still null here, so the kind-8
                    // search below runs.
                    parentNode = found;
                    break;
                }
                PropertyMap outerPropertyMap = parentNode.getPropertyMap();
                if (outerPropertyMap != null && outerPropertyMap.isMergingDescendants) {
                    break;
                }
                parentNode = parentNode.getParent();
            }
            found = parentNode;
        }

        if (found == null) {

            LayoutNode currentParent = layoutNode.getParent();

            while (currentParent != null) {
                if (currentParent.nodeChain.hasKind(8)) {
                    found = currentParent;
                    break;
                }
                currentParent = currentParent.getParent();
            }
        }

        if (found == null) {
            return null;
        }

        return NodeChain.create(found, b);
    }

    /**
     * Copies get an empty list. Otherwise direct children are appended to list, which is also the
     * return value. With includeNodeCoordinator, a merging map and at least one child, a scope
     * entry appends a synthetic child, and a String at the start of the descriptions entry inserts
     * another.
     */
    public final List collectInto(ArrayList list, boolean includeNodeCoordinator) {

        if (isCopy) return EmptyList.INSTANCE;

        collectLayoutNodes(layoutNode, list);

        if (includeNodeCoordinator) {

            PropertyMap ownState = state;
            androidx.collection.MutableScatterMap values = ownState.values;
            Object targetRefObj = values.get(PropertyKeyTable.scope);
            TraversalScope targetReference = (TraversalScope) targetRefObj;

            if (targetReference != null && ownState.isMergingDescendants && !list.isEmpty()) {

                NodeChain node = createChild(targetReference, new ChildFunction(18, targetReference));

                list.add(node);
            }

            PropertyKey testTagsAsResourceIdKey = PropertyKeyTable.descriptions;

            if (values.contains(testTagsAsResourceIdKey) && !list.isEmpty() && ownState.isMergingDescendants) {

                Object testTagsAsResourceIdRefObj = values.get(testTagsAsResourceIdKey);

                List list2 = (List) testTagsAsResourceIdRefObj;
                String testTagResourceId = null;
                if (list2 != null) {
                    testTagResourceId = (String) kotlin.collections.CollectionsKt.firstOrNull(list2);
                }

                if (testTagResourceId != null) {

                    NodeChain node = createChild(null, new ChildFunction(19, testTagResourceId));

                    // Index 0 puts this synthetic child ahead of the real children and the scope
                    // child.
                    list.add(0, node);
                }
            }
        }

        return list;
    }
}
