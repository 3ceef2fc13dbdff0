/*
 * Draw scope used while drawing a chain of modifier nodes. Each drawing call and unit conversion
 * is forwarded to one BaseDrawScope, except pxToDp and dpToPx, which compute from its density.
 * drawNode makes a node current, points the shared draw state at that node's canvas, size,
 * density, direction and layer, runs the node's draw, and then restores everything. drawContent,
 * called from inside a node's draw, finds the next drawing node after the current one and draws it
 * the same way. If there is none, it lets the coordinator draw its own content.
 */
package unnamed;

public final class NodeDrawScope implements DrawScopeApi
{

    public final BaseDrawScope drawScope;
    /**
     * Non-null only while drawNode is running a node's draw; drawContent throws when it is null.
     */
    public DrawNode currentNode;

    public NodeDrawScope()
    {
        drawScope = new BaseDrawScope();
    }

    @Override
    public final void drawLine(long first, long second, long third, float width, int mode)
    {
        drawScope.drawLine(first, second, third, width, mode);
    }

    @Override
    public final long toSp(float value)
    {
        return drawScope.toSp(value);
    }

    @Override
    public final float intToDp(int value)
    {
        return drawScope.intToDp(value);
    }

    @Override
    public final float pxToDp(float value)
    {
        // Example: with density 2.5, 100 px gives 40 dp.
        return value / drawScope.getDensity();
    }

    @Override
    public final void drawRoundRect(long first, long second, long third, long fourth, StringUtils2 style)
    {
        drawScope.drawRoundRect(first, second, third, fourth, style);
    }

    @Override
    public final float getFontScale()
    {
        return drawScope.getFontScale();
    }

    @Override
    public final void drawCircle(float radius, long first, long second)
    {
        drawScope.drawCircle(radius, first, second);
    }

    @Override
    public final float dpToPx(float value)
    {
        // Example: with density 2.5, 16 dp gives 40 px.
        return drawScope.getDensity() * value;
    }

    @Override
    public final float getDensity()
    {
        return drawScope.getDensity();
    }

    @Override
    public final long getSize()
    {
        return drawScope.getSize();
    }

    @Override
    public final void drawImage(ImageData image, long first, long second, long third, float alpha, ColorTint tint, int mode)
    {
        drawScope.drawImage(image, first, second, third, alpha, tint, mode);
    }

    @Override
    public final void drawPathWithBrush(PathWrapper path, BrushSpec brush, float alpha, StringUtils2 style, int mode)
    {
        drawScope.drawPathWithBrush(path, brush, alpha, style, mode);
    }

    @Override
    public final int roundToPx(float value)
    {
        return drawScope.roundToPx(value);
    }

    @Override
    public final long getCenter()
    {
        return drawScope.getCenter();
    }

    @Override
    public final void drawArc(long color, float startAngle, float sweepAngle, long first, long second, StringUtils2 style)
    {
        drawScope.drawArc(color, startAngle, sweepAngle, first, second, style);
    }

    @Override
    public final long dpSizeToSize(long value)
    {
        return drawScope.dpSizeToSize(value);
    }

    @Override
    public final long dpToSp(float value)
    {
        return drawScope.dpToSp(value);
    }

    @Override
    public final long sizeToDpSize(long value)
    {
        return drawScope.sizeToDpSize(value);
    }

    @Override
    public final float spToPx(long value)
    {
        return drawScope.spToPx(value);
    }

    @Override
    public final void drawRect(long first, long second, long third, float alpha, StringUtils2 style, int mode)
    {
        drawScope.drawRect(first, second, third, alpha, style, mode);
    }

    @Override
    public final void drawRectWithBrush(BrushSpec brush, long first, long second, StringUtils2 style)
    {
        drawScope.drawRectWithBrush(brush, first, second, style);
    }

    @Override
    public final float spToDp(long value)
    {
        return drawScope.spToDp(value);
    }

    @Override
    public final LayoutDir getLayoutDirection()
    {
        return drawScope.settings.layoutDirection;
    }

    public final void drawContent()
    {
        BaseDrawScope scope = drawScope;
        // The canvas is read once, before any nested drawing, so every node drawn below uses this
        // same canvas.
        DrawCanvas canvas = scope.state.getCanvas();
        DrawNode node = currentNode;
        if (node == null)
        {
            throw StringBuilderHelper.illegalState("Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.");
        }
        ChainNode chainNode = (ChainNode) node;
        // The search starts at the child of the current node's own chain entry, so the current
        // node is not drawn again.
        ChainNode next = chainNode.self.child;
        // Look for the next node of kind 4 in the chain; a node of kind 2 ends the search.
        search:
        {
            // When the child's aggregate kinds lack bit 4, the loop is skipped and nothing is
            // found. Inside the loop, a node with bit 2 ends the search with no match. The first
            // node with bit 4 is kept by breaking out of the labeled block, which skips the reset
            // to null.
            if (next != null && (next.aggregateKinds & 4) != 0)
            {
                for (; next != null; next = next.child)
                {
                    int kinds = next.kinds;
                    if ((kinds & 2) != 0)
                    {
                        break;
                    }
                    if ((kinds & 4) != 0)
                    {
                        break search;
                    }
                }
            }
            next = null;
        }
        // Found nodes are drawn in turn. Delegate holders can add nodes through the pending
        // vector, and the loop ends when no node is left.
        if (next != null)
        {
            NodeVector pending = null;
            while (next != null)
            {
                if (next instanceof DrawNode)
                {
                    // A drawing node is drawn through the owner's shared draw scope, sized to its
                    // own coordinator. Its draw may call drawContent again, which continues
                    // further down the chain.
                    DrawNode drawNode = (DrawNode) next;
                    DrawLayer layer = (DrawLayer) scope.state.layer;
                    CoordinatorNode coordinator = ColorUtils.requireCoordinator(drawNode, 4);
                    long size = SizeUtils.toSize(coordinator.size);
                    LayoutNodeRef layoutNode = coordinator.layoutNode;
                    layoutNode.getClass();
                    ((HostView) Owners.requireOwner(layoutNode)).getSharedDrawScope().drawNode(canvas, size, coordinator, drawNode, layer);
                } else if ((next.kinds & 4) != 0 && next instanceof DelegateHolderNode)
                {
                    ChainNode delegate = ((DelegateHolderNode) next).delegate;
                    int count = 0;
                    for (; delegate != null; delegate = delegate.child)
                    {
                        if ((delegate.kinds & 4) != 0)
                        {
                            if (++count == 1)
                            {
                                next = delegate;
                            } else
                            {
                                if (pending == null)
                                {
                                    // Created only when a second matching delegate appears, with
                                    // room for 16 entries.
                                    pending = new NodeVector(new ChainNode[16]);
                                }
                                if (next != null)
                                {
                                    pending.add(next);
                                    next = null;
                                }
                                pending.add(delegate);
                            }
                        }
                    }
                    if (count == 1)
                    {
                        continue;
                    }
                }
                // Reached after drawing a node or after expanding several delegates. The next node
                // comes from pending, and a null result ends the loop.
                next = ColorUtils.popOrNull(pending);
            }
            return;
        }
        // No drawing node follows, so the coordinator that holds the current node draws the
        // content.
        CoordinatorNode coordinator = ColorUtils.requireCoordinator(node, 4);
        // If the current node is the coordinator's tail, the wrapped coordinator draws instead,
        // and getClass then checks that it exists.
        if (coordinator.getTail() == chainNode.self)
        {
            coordinator = coordinator.wrapped;
            coordinator.getClass();
        }
        coordinator.performDraw(canvas, (DrawLayer) scope.state.layer);
    }

    @Override
    public final DrawState getDrawState()
    {
        return drawScope.state;
    }

    public final void drawNode(DrawCanvas canvas, long size, CoordinatorNode coordinator, DrawNode node, DrawLayer layer)
    {
        // Saved so that a nested drawNode call made through drawContent hands back the outer node
        // when it finishes.
        DrawNode previousNode = currentNode;
        currentNode = node;
        LayoutDir direction = coordinator.layoutNode.layoutDirection;
        BaseDrawScope scope = drawScope;
        DrawState state = scope.state;
        DrawSettings settings = ((BaseDrawScope) state.scopeRef).settings;
        DensityProvider previousDensity = settings.density;
        LayoutDir previousDirection = settings.layoutDirection;
        DrawCanvas previousCanvas = state.getCanvas();
        DrawState target = scope.state;
        long previousSize = target.getSize();
        DrawLayer previousLayer = (DrawLayer) target.layer;
        // For the length of node.draw, the state uses the coordinator as its density source, along
        // with the node's direction, canvas, size and layer.
        target.setDensity(coordinator);
        target.setLayoutDirection(direction);
        target.setCanvas(canvas);
        target.setSize(size);
        target.layer = layer;
        // save and restore bracket the node's draw, so canvas changes made inside it do not reach
        // the next node.
        canvas.save();
        try
        {
            node.draw(this);
        }
        finally
        {
            // The finally block puts back the previous density, direction, canvas, size and layer
            // even when draw throws.
            canvas.restore();
            target.setDensity(previousDensity);
            target.setLayoutDirection(previousDirection);
            target.setCanvas(previousCanvas);
            target.setSize(previousSize);
            target.layer = previousLayer;
        }
        currentNode = previousNode;
    }

    public final void drawLayer(PathWrapper path, long color, StringUtils2 style)
    {
        BaseDrawScope scope = drawScope;
        // The path is drawn on the settings' canvas with a paint built from the color and style at
        // full alpha.
        scope.settings.canvas.drawPath(path, BaseDrawScope.configurePaint(scope, color, style, 1.0F, 3));
    }
}
