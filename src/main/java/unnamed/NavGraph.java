/*
 * A navigation graph destination whose children live in a GraphRouting, which also performs its
 * lookups and iteration. Deep-link matching starts from this graph's own match and lets
 * GraphRouting pick the best against its children; route lookup walks children, nested graphs and,
 * on request, enclosing graphs, keeping the highest RouteMatch. Equality and hashing use the start
 * destination id and the child nodes by id, on top of the base destination's equality.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;
import androidx.collection.SparseArrayCompat;

public class NavGraph extends NavDestination implements Iterable, KMappedMarker {
    public static final int UNSET_ID;
    public final GraphRouting routing;

    static {
        UNSET_ID = 0;
    }

    public NavGraph(GraphNavigator graphNavigator) {
        super(graphNavigator);
        this.routing = new GraphRouting(this);
    }

    @Override
    public final RouteMatch matchDeepLink(DispatchHolder dispatchHolder) {
        // The graph's own match from NavDestination is the first candidate; pickBestMatch gets
        // false and this graph as the node to compare from.
        RouteMatch match = super.matchDeepLink(dispatchHolder);
        GraphRouting graphRouting = this.routing;
        graphRouting.getClass();
        return graphRouting.pickBestMatch(match, dispatchHolder, false, (NavGraph) graphRouting.graph);
    }

    public final RouteMatch findNodeFrom(DispatchHolder dispatchHolder, NavDestination navDestination) {
        // Like matchDeepLink, but passes true and a caller-chosen destination to pickBestMatch.
        return this.routing.pickBestMatch(super.matchDeepLink(dispatchHolder), dispatchHolder, true, navDestination);
    }

    /**
     * Returns the best RouteMatch among this graph's own route, its children and, when
     * searchParents is set, the enclosing graphs, or null when nothing matches. lastVisited is
     * skipped among the children, so a parent does not search back into the graph that called it;
     * nested graphs are searched with searchParents false and this graph as lastVisited, so from
     * there the search only moves downward.
     */
    public final RouteMatch findNodeByRoute(String route, boolean searchParents, NavDestination lastVisited) {
        GraphRouting graphRouting = this.routing;
        graphRouting.getClass();
        NavGraph navGraph = (NavGraph) graphRouting.graph;
        RouteMatch ownMatch = navGraph.impl.matchRoute(route);
        ArrayList arrayList = new ArrayList();
        Iterator it = navGraph.iterator();
        RouteMatch childMatch;
        while (true) {
            ElementIterator elementIterator = (ElementIterator) it;
            boolean hasNext = elementIterator.hasNext();
            childMatch = null;
            if (!hasNext) {
                break;
            }
            NavDestination navDestination = (NavDestination) elementIterator.next();
            if (!StringUtils2.areEqual(navDestination, lastVisited)) {
                if (navDestination instanceof NavGraph) {
                    childMatch = ((NavGraph) navDestination).findNodeByRoute(route, false, navGraph);
                } else {
                    navDestination.getClass();
                    childMatch = navDestination.impl.matchRoute(route);
                }
            }
            if (childMatch != null) {
                arrayList.add(childMatch);
            }
        }
        RouteMatch bestChildMatch = (RouteMatch) CollectionUtils.maxOrNull(arrayList);
        NavGraph parent = navGraph.parent;
        // The parent's upward search is a candidate only when searchParents is set and the parent
        // is not lastVisited; otherwise the third slot holds the loop's final childMatch, which is
        // null once the loop ends.
        return (RouteMatch) CollectionUtils.maxOrNull(ArrayUtils.filterNotNull(new RouteMatch[]{ownMatch, bestChildMatch, parent != null && searchParents && !parent.equals(lastVisited) ? parent.findNodeByRoute(route, true, navGraph) : childMatch}));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && (other instanceof NavGraph) && super.equals(other)) {
            GraphRouting graphRouting = this.routing;
            int size = ((SparseArrayCompat) graphRouting.nodes).size();
            NavGraph navGraph = (NavGraph) other;
            GraphRouting otherRouting = navGraph.routing;
            // Node counts and start ids must agree; then every node must equal the node with the
            // same id in the other graph, which together with equal counts means both graphs have
            // the same ids.
            if (size == ((SparseArrayCompat) otherRouting.nodes).size() && graphRouting.startDestinationId == otherRouting.startDestinationId) {
                SparseArrayCompat nodes = (SparseArrayCompat) graphRouting.nodes;
                nodes.getClass();
                Iterator it = ((GeneratedSequence) SequenceUtils.asSequence(new IteratorSupplier(3, nodes))).iterator();
                while (it.hasNext()) {
                    NavDestination navDestination = (NavDestination) it.next();
                    if (!navDestination.equals(((SparseArrayCompat) otherRouting.nodes).get(navDestination.impl.id))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        GraphRouting graphRouting = this.routing;
        int i = graphRouting.startDestinationId;
        SparseArrayCompat nodes = (SparseArrayCompat) graphRouting.nodes;
        int size = nodes.size();
        for (int i2 = 0; i2 < size; i2++) {
            // Folds in each key and node with factor 31 in array order; SparseArrayCompat keeps
            // keys sorted, so graphs with the same nodes fold them in the same order.
            i = (((i * 31) + nodes.keyAt(i2)) * 31) + ((NavDestination) nodes.valueAt(i2)).hashCode();
        }
        return i;
    }

    @Override
    public final Iterator iterator() {
        GraphRouting graphRouting = this.routing;
        graphRouting.getClass();
        return new ElementIterator(graphRouting);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        GraphRouting graphRouting = this.routing;
        String str = graphRouting.startDestinationRoute;
        graphRouting.getClass();
        // The start destination is looked up by a non-blank route first, then by id.
        NavDestination startDestination = (str == null || StringUtils.isBlank(str)) ? null : graphRouting.findNode(str, true);
        if (startDestination == null) {
            startDestination = graphRouting.findNodeById(graphRouting.startDestinationId);
        }
        sb.append(" startDestination=");
        // Without a resolved node, the route is printed, else the id name, else the id in hex; id
        // 10 prints 0xa.
        if (startDestination == null) {
            String str2 = graphRouting.startDestinationRoute;
            if (str2 != null) {
                sb.append(str2);
            } else {
                String str3 = graphRouting.startDestinationIdName;
                if (str3 != null) {
                    sb.append(str3);
                } else {
                    sb.append("0x" + Integer.toHexString(graphRouting.startDestinationId));
                }
            }
        } else {
            sb.append("{");
            sb.append(startDestination.toString());
            sb.append("}");
        }
        return sb.toString();
    }
}
