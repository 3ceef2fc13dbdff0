/*
 * Gathers alignment-line positions for the owner host into lineValues and tracks which ancestor
 * host must remeasure when they change. While measureMode is nonzero, every read goes through a
 * node's lookahead delegate instead of the node itself. recalculateLines clears the map, installs
 * an AlignmentListener and copies the selection node's lines; applyLineValue maps a child's value
 * up the parent chain into the selection's coordinates and merges it in. markDirty pushes layout
 * requests up through each parent host's holder, and updateParentLines picks the host that should
 * receive them.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AlignmentLinesHolder {
    /**
     * Zero reads measure results from nodes directly; any other value reads them from each node's
     * lookahead delegate.
     */
    public final int measureMode;
    public final EditorHost owner;
    /**
     * True from construction and after markDirty; only recalculateLines clears it.
     */
    public boolean dirty;
    public EditorHost parentLines;
    public boolean hasBaselineChange;
    public boolean hasVerticalChange;
    public boolean hasHorizontalChange;
    /**
     * Maps each AlignmentLine to an Integer position in the selection node's coordinates.
     */
    public final HashMap lineValues;

    public AlignmentLinesHolder(EditorHost owner, int measureMode) {
        this.measureMode = measureMode;
        this.owner = owner;
        this.dirty = true;
        this.lineValues = new HashMap();
    }

    public final boolean needsRemeasure() {
        if (hasHorizontalChange) {
            return true;
        }
        if (hasVerticalChange) {
            return true;
        }
        return hasBaselineChange;
    }

    public final boolean hasParentLines() {
       // Recomputes parentLines first, so the answer follows the current change flags rather than
       // a stale value.
       this.updateParentLines();
       return this.parentLines != null;
    }

    public final void markDirty() {
        this.dirty = true;
        EditorHost host = this.owner;
        EditorHost parent = host.getParentHost();
        // A root host only marks itself dirty; no layout requests are issued.
        if (parent == null) return;

        if (hasHorizontalChange) {
            parent.requestLayout();
        }
        if (hasVerticalChange) {
            host.invalidateLayout();
        }
        if (hasBaselineChange) {
            host.requestLayout();
        }
        // Recurses into the parent's holder, so dirtiness climbs until a host with no parent is
        // reached.
        parent.getToolbar().markDirty();
    }

    public final void recalculateLines() {
        this.lineValues.clear();

        AlignmentListener listener = new AlignmentListener(0, this);
        this.owner.setListener(listener);

        Map linesMap = getLinesMap(this.owner.getSelection());
        lineValues.putAll(linesMap);
        dirty = false;
    }

    public final void updateParentLines() {
        boolean needsRemeasure = this.needsRemeasure();
        EditorHost result = this.owner;
        // A holder that itself needs remeasuring names its own owner; otherwise the search moves
        // to the parent host.
        if (!needsRemeasure) {
            EditorHost parent = result.getParentHost();
            if (parent == null) {
                // With no parent host, parentLines keeps its previous value.
                return;
            }
            result = parent.getToolbar().parentLines;
            // The parent holder's choice is adopted only if that host still needs remeasuring.
            if (result == null || !result.getToolbar().needsRemeasure()) {
                EditorHost current = this.parentLines;
                // A null current value, or one whose holder still needs remeasuring, is left as it
                // is.
                if (current == null || current.getToolbar().needsRemeasure()) {
                    return;
                }
                EditorHost currentParent = current.getParentHost();
                if (currentParent != null) {
                    AlignmentLinesHolder holder = currentParent.getToolbar();
                    if (holder != null) {
                        // Refreshes the grandparent holder first so the value read below is
                        // current; a missing parent or holder sets parentLines to null.
                        holder.updateParentLines();
                    }
                }
                EditorHost refreshedParent = current.getParentHost();
                if (refreshedParent != null) {
                    AlignmentLinesHolder holder = refreshedParent.getToolbar();
                    if (holder != null) {
                        result = holder.parentLines;
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
            }
        }
        this.parentLines = result;
    }

    public static final void applyLineValue(AlignmentLinesHolder holder, AlignmentLine line, int value, LayoutNode node) {
        HashMap map = holder.lineValues;
        float start = value;
        // Packs the same float into both 32-bit halves, high as x and low as y; value 5 gives 5.0f
        // in each.
        long high = (long) Float.floatToRawIntBits(start) << 32;
        long low = Float.floatToRawIntBits(start) & 0xffffffffL;

        while (true) {
            long pos = high | low;
            while (true) {
                // Moves pos one level up, either adding the lookahead delegate's integer position
                // or letting the node convert it to its parent's coordinates.
                if (holder.measureMode != 0) {
                    LookaheadDelegate delegate = node.getLookaheadDelegate();
                    delegate.getClass();
                    long offset = delegate.position;
                    // integer offset converted to packed float coordinates
                    long x = Float.floatToRawIntBits((float) (int) (offset >> 32));
                    pos = PackedFloats.add(Float.floatToRawIntBits((float) (int) (offset & 0xffffffffL)) & 0xffffffffL | x << 32, pos);
                } else {
                    pos = node.toParentPosition(pos);
                }
                node = node.parent;
                // Throws NullPointerException if the walk reaches a node with no parent before the
                // selection.
                node.getClass();
                if (!node.equals(holder.owner.getSelection())) {
                    // An ancestor that already reports this line replaces the accumulated position
                    // with its own value, and the walk continues upward from that ancestor.
                    if (holder.getLinesMap(node).containsKey(line)) {
                        float lineValue = holder.getLineValue(node, line);
                        high = (long) Float.floatToRawIntBits(lineValue) << 32;
                        low = Float.floatToRawIntBits(lineValue) & 0xffffffffL;
                        break;
                    }
                    continue;
                }
                int intPos;
                // HorizontalAlignmentLine lines read the y half; all other lines read the x half.
                if ((line instanceof HorizontalAlignmentLine)) {
                    intPos = Math.round(Float.intBitsToFloat((int) (pos & 0xffffffffL))); // y
                } else {
                    intPos = Math.round(Float.intBitsToFloat((int) (pos >> 32))); // x
                }
                // A second contribution for the same line is combined with the stored one through
                // the line's merger; a first one is stored as rounded, so x 12.6f becomes 13.
                if (map.containsKey(line)) {
                    int lastValue = ((Number) MapHelper.getValue(line, map)).intValue();
                    HorizontalAlignmentLine callback = AlignmentCompat.defaultLine;
                    intPos = ((Number) line.merger.invoke(lastValue, intPos)).intValue();
                }
                map.put(line, intPos);
                return;
            }
        }
    }

    public final Map getLinesMap(LayoutNode obj) {
        if (this.measureMode != 0) {
            LookaheadDelegate delegate = obj.getLookaheadDelegate();
            return delegate.getMeasureResult().getAlignmentLines();
        }
        return obj.getMeasureResult().getAlignmentLines();
    }

    public final int getLineValue(LayoutNode obj, AlignmentLine line) {
        if (this.measureMode != 0) {
            NodeWrapper wrapper = obj.getLookaheadDelegate();
            return wrapper.lineValue(line);
        }
        return obj.lineValue(line);
    }
}
