/*
 * Adapts a LookaheadLayer to LayoutCoords so positions can be converted in lookahead space. Most
 * conversions delegate to the node's LayoutLayer and shift by rootOffset. positionInAncestor does
 * the core work: between two wrappers it subtracts integer offsets through a common lookahead
 * ancestor, or through each side's root when there is none. For other coordinates it goes through
 * the root's own coordinates.
 */
package unnamed;

public final class LayoutCoordinatesWrapper implements LayoutCoords {
    public final LookaheadLayer layoutNode;

    public LayoutCoordinatesWrapper(LookaheadLayer layoutNode) {
        this.layoutNode = layoutNode;
    }

    @Override
    public final boolean isAttached() {
        return this.layoutNode.layer.getTail().isAttached;
    }

    @Override
    public final long getSizePacked() {
        MeasuredLayer layer = this.layoutNode;
        // Width 100 and height 40 pack to (100 << 32) | 40.
        return (((long) layer.width) << 32) | (((long) layer.height) & 4294967295L);
    }

    @Override
    public final LayoutCoords getParent() {
        if (!isAttached()) {
            Checks.fail("LayoutCoordinate operations are only valid when isAttached is true");
        }
        // The parent comes from the outer layer of the owner's node chain. A missing parent layer,
        // or a parent without a lookahead, gives null.
        LayoutLayer parentLayer = ((LayoutLayer) this.layoutNode.layer.owner.nodes.outerLayer).parent;
        if (parentLayer != null) {
            LookaheadLayer lookahead = parentLayer.getLookahead();
            if (lookahead != null) {
                return lookahead.coordinates;
            }
            return null;
        }
        return null;
    }

    public final long rootOffset() {
        LookaheadLayer root = Base64Alphabet.rootLookahead(this.layoutNode);
        // The difference between where the root's origin lies relative to this node in lookahead
        // space and where it lies in layer space.
        return PackedOffset.minus(positionInAncestor(root.coordinates, 0L), this.layoutNode.layer.relativePositionOf(root.layer, 0L));
    }

    @Override
    public long windowToLocal(long position) {
        // Inbound conversions add rootOffset after the layer converts; outbound ones add it before
        // the layer converts.
        return PackedOffset.plus(this.layoutNode.layer.windowToLocal(position), rootOffset());
    }

    @Override
    public BoundsRect localBoundingBoxOf(LayoutCoords layoutCoordinates, boolean clipBounds) {
        return this.layoutNode.layer.localBoundingBoxOf(layoutCoordinates, clipBounds);
    }

    @Override
    public long localToRoot(long position) {
        return this.layoutNode.layer.localToRoot(PackedOffset.plus(position, rootOffset()));
    }

    @Override
    public long localPositionOf(LayoutCoords layoutCoordinates, long position) {
        return positionInAncestor(layoutCoordinates, position);
    }

    @Override
    public void transformFrom(LayoutCoords layoutCoordinates, float[] matrix) {
        this.layoutNode.layer.transformFrom(layoutCoordinates, matrix);
    }

    public final long positionInAncestor(LayoutCoords layoutCoordinates, long position) {
        LookaheadLayer self = this.layoutNode;
        if (layoutCoordinates instanceof LayoutCoordinatesWrapper) {
            LookaheadLayer other = ((LayoutCoordinatesWrapper) layoutCoordinates).layoutNode;
            LayoutLayer otherLayer = other.layer;
            otherLayer.onCoordinatesUsed();
            LookaheadLayer commonAncestor = self.layer.findCommonAncestor(otherLayer).getLookahead();
            if (commonAncestor != null) {
                // The result is other's offset plus the position after CancelUtil.round, minus
                // self's offset. For example, other at (10, 0), self at (4, 5) and position (2, 0)
                // give (8, -5).
                long difference = OffsetMath.minus(OffsetMath.plus(other.offsetIn(commonAncestor, false), CancelUtil.round(position)), self.offsetIn(commonAncestor, false));
                // 把整数偏移转换为浮点偏移
                return (((long) Float.floatToRawIntBits((int) (difference >> 32))) << 32) | (((long) Float.floatToRawIntBits((int) (difference & 4294967295L))) & 4294967295L);
            }
            // With no shared lookahead ancestor, each side is measured to its own root plus that
            // root's position. The difference is then mapped between the two roots' parent layers.
            LookaheadLayer otherRoot = Base64Alphabet.rootLookahead(other);
            long otherOffset = OffsetMath.plus(OffsetMath.plus(other.offsetIn(otherRoot, false), otherRoot.position), CancelUtil.round(position));
            LookaheadLayer selfRoot = Base64Alphabet.rootLookahead(self);
            long difference = OffsetMath.minus(otherOffset, OffsetMath.plus(self.offsetIn(selfRoot, false), selfRoot.position));
            // Each integer half is widened to a float and stored as raw bits, so (8, -5) becomes
            // the bits of 8.0f and -5.0f.
            long packedDifference = (((long) Float.floatToRawIntBits((int) (difference & 4294967295L))) & 4294967295L) | (((long) Float.floatToRawIntBits((int) (difference >> 32))) << 32);
            LayoutLayer selfRootParent = selfRoot.layer.parent;
            // getClass() throws NullPointerException if either root layer has no parent.
            selfRootParent.getClass();
            LayoutLayer otherRootParent = otherRoot.layer.parent;
            otherRootParent.getClass();
            return selfRootParent.relativePositionOf(otherRootParent, packedDifference);
        }
        // The position is taken into the root's coordinates and shifted back by the root's
        // position. It is then offset by where the given coordinates sit relative to the root
        // layer's parent, or to the root layer itself when it has no parent.
        LookaheadLayer root = Base64Alphabet.rootLookahead(self);
        LayoutLayer rootLayer = root.layer;
        long positionInRoot = positionInAncestor(root.coordinates, position);
        long rootPosition = root.position;
        long localPosition = PackedOffset.minus(positionInRoot, (((long) Float.floatToRawIntBits((int) (rootPosition & 4294967295L))) & 4294967295L) | (((long) Float.floatToRawIntBits((int) (rootPosition >> 32))) << 32));
        if (!rootLayer.getTail().isAttached) {
            Checks.fail("LayoutCoordinate operations are only valid when isAttached is true");
        }
        rootLayer.onCoordinatesUsed();
        LayoutLayer parent = rootLayer.parent;
        return PackedOffset.plus(localPosition, (parent != null ? parent : rootLayer).relativePositionOf(layoutCoordinates, 0L));
    }

    @Override
    public void transformToScreen(float[] matrix) {
        this.layoutNode.layer.transformToScreen(matrix);
    }

    @Override
    public long localToScreen(long position) {
        return this.layoutNode.layer.localToScreen(PackedOffset.plus(position, rootOffset()));
    }

    @Override
    public long screenToLocal(long position) {
        return PackedOffset.plus(this.layoutNode.layer.screenToLocal(position), rootOffset());
    }

    @Override
    public long rootToLocal(long position) {
        return this.layoutNode.layer.rootToLocal(PackedOffset.plus(position, rootOffset()));
    }
}
