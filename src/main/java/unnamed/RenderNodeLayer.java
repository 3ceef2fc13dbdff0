/*
 * Implements a drawing layer on an Android RenderNode: setters store each value in a field and
 * push it to the node, and most getters answer from those fields rather than the node. Clipping
 * and offscreen compositing are derived state, with updateClip choosing outline or bounds clipping
 * from clipEnabled and hasOutline, and updateLayerType choosing a layer type from
 * compositingStrategy and blendMode while passing the lazily created layerPaint. draw records a
 * block into the node by pointing the shared canvas wrapper at the recording canvas, and drawInto
 * replays the node onto another canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;

public final class RenderNodeLayer implements LayerRenderer {
    public boolean clipBoundsApplied;
    public boolean clipEnabled;
    public boolean clipOutlineApplied;
    public int compositingStrategy;
    public boolean hasOutline;
    public float rotationX;
    public float rotationY;
    /**
     * The wrapper's native canvas is swapped during draw so the block's drawing lands in the
     * node's recording.
     */
    public final CanvasSlot canvasHolder = new CanvasSlot();
    public final LayerDrawScope drawScope = new LayerDrawScope();
    /**
     * Created lazily by setBlendMode or clearColorFilter; until then null is passed on as the
     * layer paint.
     */
    public Paint layerPaint;
    public final RenderNode renderNode;
    /**
     * Packed size from setPosition, handed to the draw scope on each draw; 0 until setPosition
     * runs.
     */
    public long size;
    /**
     * Reused by getMatrix so repeated calls avoid allocating.
     */
    public Matrix cachedMatrix;
    public float alpha = 1.0f;
    public int blendMode = 3;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public long translation = LayerDefaults.INITIAL_VALUE;
    public long pivotOffset = LayerDefaults.INITIAL_VALUE;
    public float cameraDistance = 8.0f;

    public RenderNodeLayer() {
        RenderNode renderNodeB = RenderNodeCompat.createNode();
        this.renderNode = renderNodeB;
        this.size = 0L;
        // Layer type 0 is applied while layerPaint is still null, so the node starts with no
        // offscreen layer and overlapping rendering on.
        RenderNodeCompat.initNode(renderNodeB);
        applyLayerType(renderNodeB, 0);
    }

    /**
     * Type 1 enables an offscreen compositing layer with the current paint and keeps overlapping
     * rendering; 2 disables the layer and clears overlapping rendering; any other value disables
     * the layer but keeps overlapping rendering.
     */
    public final void applyLayerType(RenderNode renderNode, int layerType) {
        Paint paint = this.layerPaint;
        if (layerType == 1) {
            RenderNodeCompat.enableCompositingLayer(renderNode, paint);
            RenderNodeCompat.setOverlappingRendering(renderNode);
        } else {
            if (layerType == 2) {
                RenderNodeCompat.disableCompositingLayer(renderNode, paint);
                RenderNodeCompat.clearOverlappingRendering(renderNode);
                return;
            }
            RenderNodeCompat.disableCompositingLayer(renderNode, paint);
            RenderNodeCompat.setOverlappingRendering(renderNode);
        }
    }

    /**
     * Outline and bounds clipping exclude each other: with clipping on, an outline selects
     * clip-to-outline and its absence selects clip-to-bounds; with clipping off both are false.
     * Each flag is pushed to the node only when it differs from the last applied value.
     */
    public final void updateClip() {
        boolean z = false;
        boolean z2 = this.clipEnabled && this.hasOutline;
        if (this.clipEnabled && !this.hasOutline) {
            z = true;
        }
        if (z2 != this.clipOutlineApplied) {
            this.clipOutlineApplied = z2;
            RenderNodeCompat.setClipToOutline(this.renderNode, z2);
        }
        if (z != this.clipBoundsApplied) {
            this.clipBoundsApplied = z;
            RenderNodeCompat.setClipToBounds(this.renderNode, z);
        }
    }

    // A non-default blend mode (3) forces an offscreen layer.
    public final void updateLayerType() {
        // Example: blend mode 3 with strategy 2 applies type 2, while strategy 1 or any blend mode
        // other than 3 applies type 1.
        int strategy = this.compositingStrategy;
        if (strategy == 1 || this.blendMode != 3) {
            applyLayerType(this.renderNode, 1);
            return;
        }
        applyLayerType(this.renderNode, strategy);
    }

    @Override // unnamed.LayerRenderer
    public final void clearColorFilter() {
        Paint paint = this.layerPaint;
        if (paint == null) {
            paint = new Paint();
            this.layerPaint = paint;
        }
        paint.setColorFilter(null);
        // Reapplying the layer type passes the updated paint to the node.
        updateLayerType();
    }

    @Override // unnamed.LayerRenderer
    public final void draw(LayerConstraints constraints, HorizontalLayoutDirection layoutDirection, LayerOwner density, DrawBlock block) {
        LayerDrawScope scope = this.drawScope;
        // The finally block ends the recording even if block throws.
        RecordingCanvas canvasBeginRecording = this.renderNode.beginRecording();
        try {
            CanvasSlot holder = this.canvasHolder;
            CanvasWrapper wrapper = holder.canvas;
            Canvas canvas = wrapper.nativeCanvas;
            // The previous native canvas is saved here and put back once block returns.
            wrapper.nativeCanvas = canvasBeginRecording;
            DispatchHolder dispatchHolder = scope.drawParams;
            // constraints fills the density slot and density goes to secondary; the scope also
            // gets the layout direction, the size from setPosition and the wrapped recording
            // canvas.
            dispatchHolder.setDensity(constraints);
            dispatchHolder.setLayoutDirection(layoutDirection);
            dispatchHolder.secondary = density;
            dispatchHolder.setSize(this.size);
            dispatchHolder.setCanvas(wrapper);
            block.draw(scope);
            holder.canvas.nativeCanvas = canvas;
        } finally {
            this.renderNode.endRecording();
        }
    }

    @Override // unnamed.LayerRenderer
    public final void drawInto(DrawCanvas canvas) {
        ((CanvasWrapper) canvas).nativeCanvas.drawRenderNode(this.renderNode);
    }

    @Override // unnamed.LayerRenderer
    public final void endRecording() {
        RenderNodeCompat.endRecording(this.renderNode);
    }

    @Override // unnamed.LayerRenderer
    public final float getAlpha() {
        return this.alpha;
    }

    @Override // unnamed.LayerRenderer
    public final float getAmbientShadowElevation() {
        // No shadow, rotation Z or scale Z is stored here; these getters report 0 and
        // getRenderEffect reports null.
        return 0.0f;
    }

    @Override // unnamed.LayerRenderer
    public final int getBlendMode() {
        return this.blendMode;
    }

    @Override // unnamed.LayerRenderer
    public final float getCameraDistance() {
        return this.cameraDistance;
    }

    @Override // unnamed.LayerRenderer
    public final int getCompositingStrategy() {
        return this.compositingStrategy;
    }

    @Override // unnamed.LayerRenderer
    public final Matrix getMatrix() {
        // The same Matrix instance comes back on every call, overwritten with the node's current
        // matrix, so callers must copy it to keep a value.
        Matrix matrix = this.cachedMatrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.cachedMatrix = matrix;
        }
        this.renderNode.getMatrix(matrix);
        return matrix;
    }

    @Override // unnamed.LayerRenderer
    public final long getPivotOffset() {
        return this.pivotOffset;
    }

    @Override // unnamed.LayerRenderer
    public final LayerEffect getRenderEffect() {
        return null;
    }

    @Override // unnamed.LayerRenderer
    public final float getRotationX() {
        return this.rotationX;
    }

    @Override // unnamed.LayerRenderer
    public final float getRotationY() {
        return this.rotationY;
    }

    @Override // unnamed.LayerRenderer
    public final float getRotationZ() {
        return 0.0f;
    }

    @Override // unnamed.LayerRenderer
    public final float getScaleX() {
        return this.scaleX;
    }

    @Override // unnamed.LayerRenderer
    public final float getScaleY() {
        return this.scaleY;
    }

    @Override // unnamed.LayerRenderer
    public final float getShadowElevation() {
        return 0.0f;
    }

    @Override // unnamed.LayerRenderer
    public final long getTranslation() {
        return this.translation;
    }

    @Override // unnamed.LayerRenderer
    public final void invalidate() {
        RenderNodeCompat.invalidate(this.renderNode);
    }

    @Override // unnamed.LayerRenderer
    public final boolean isValid() {
        // True only while the node holds a recorded display list; discardDisplayList drops it.
        return this.renderNode.hasDisplayList();
    }

    @Override // unnamed.LayerRenderer
    public final void reset() {
        RenderNodeCompat.reset(this.renderNode);
    }

    @Override // unnamed.LayerRenderer
    public final void resetPivot() {
        RenderNodeCompat.resetPivot(this.renderNode);
    }

    @Override // unnamed.LayerRenderer
    public final void setAlpha(float f) {
        this.alpha = f;
        RenderNodeCompat.setAlpha(this.renderNode, f);
    }

    @Override // unnamed.LayerRenderer
    public final void setBlendMode(int value) {
        this.blendMode = value;
        Paint paint = this.layerPaint;
        if (paint == null) {
            paint = new Paint();
            this.layerPaint = paint;
        }
        // The int is converted by MultipartPartFactory.toBlendMode before it is set on the paint.
        paint.setBlendMode(MultipartPartFactory.toBlendMode(value));
        updateLayerType();
    }

    @Override // unnamed.LayerRenderer
    public final void setCameraDistance(float f) {
        this.cameraDistance = f;
        RenderNodeCompat.setCameraDistance(this.renderNode, f);
    }

    @Override // unnamed.LayerRenderer
    public final void setClipEnabled(boolean z) {
        this.clipEnabled = z;
        updateClip();
    }

    @Override // unnamed.LayerRenderer
    public final void setCompositingStrategy(int value) {
        this.compositingStrategy = value;
        updateLayerType();
    }

    @Override // unnamed.LayerRenderer
    public final void setPivotOffset(long j) {
        this.pivotOffset = j;
        RenderNodeCompat.applyPivotOffset(this.renderNode, ColorUtils.toArgb(j));
    }

    @Override // unnamed.LayerRenderer
    public final void setPosition(long position, int size, int size2) {
        // position packs width in its high 32 bits and height in its low 32 bits, while size and
        // size2 are left and top; width 100, height 50, left 10 and top 20 give bounds 10, 20,
        // 110, 70.
        RenderNodeCompat.setPosition(this.renderNode, size, size2, size + ((int) (position >> 32)), size2 + ((int) (position & 4294967295L)));
        this.size = SizeUtils.toSize(position);
    }

    @Override // unnamed.LayerRenderer
    public final void setRotationX(float f) {
        this.rotationX = f;
        RenderNodeCompat.setRotationX(this.renderNode, f);
    }

    @Override // unnamed.LayerRenderer
    public final void setRotationY(float f) {
        this.rotationY = f;
        RenderNodeCompat.setRotationY(this.renderNode, f);
    }

    @Override // unnamed.LayerRenderer
    public final float getScaleZ() {
        return 0.0f;
    }

    @Override // unnamed.LayerRenderer
    public final void setScaleX(float f) {
        this.scaleX = f;
        RenderNodeCompat.setScaleX(this.renderNode, f);
    }

    @Override // unnamed.LayerRenderer
    public final void setScaleY(float f) {
        this.scaleY = f;
        RenderNodeApi.setScaleY(this.renderNode, f);
    }

    @Override // unnamed.LayerRenderer
    public final void setTranslation(long j) {
        this.translation = j;
        GraphicsApiHelper.setSpotShadow(this.renderNode, ColorUtils.toArgb(j));
    }

    @Override // unnamed.LayerRenderer
    public final void discardDisplayList() {
        this.renderNode.discardDisplayList();
    }

    @Override // unnamed.LayerRenderer
    public final void setOutline(Outline outline, long j) {
        RenderNodeCompat.setOutline(this.renderNode, outline);
        // A null outline clears hasOutline, so updateClip falls back to bounds clipping while
        // clipping is enabled.
        this.hasOutline = outline != null;
        updateClip();
    }

    @Override // unnamed.LayerRenderer
    public final void setSize(long j) {
        RenderNode renderNode = this.renderNode;
        // Both halves hold the unspecified marker.
        if ((9223372034707292159L & j) == 9205357640488583168L) {
            RenderNodeCompat.clearPivot(renderNode);
            return;
        }
        // Otherwise the high half is read as the pivot X float and the low half as pivot Y.
        RenderNodeCompat.setPivotX(renderNode, Float.intBitsToFloat((int) (j >> 32)));
        RenderNodeCompat.setPivotY(this.renderNode, Float.intBitsToFloat((int) (j & 4294967295L)));
    }
}
