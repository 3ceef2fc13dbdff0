/*
 * Layer that hands its content to one inner ContainerLayer, created with empty content lists under
 * this layer's model id. Bounds come first from the base layer and are then passed to the inner
 * container along with transformMatrix. Drawing goes straight to the inner container; when the
 * layer model carries a matte config, the MatteLayer's callback is used in place of the caller's.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

public final class NestedContainerLayer extends BaseLayer {

    public final Lottie composition;
    public final ContainerLayer containerLayer;
    public MatteLayer matteLayer;


    public NestedContainerLayer(Drawable drawable, LayerModel layerModel, Lottie lottie, FontProvider fontProvider) {
        super(drawable, layerModel);
        this.composition = lottie;
        ContainerModel containerModel = new ContainerModel("__container", layerModel.id, false);
        this.containerLayer = new ContainerLayer(drawable, this, containerModel, fontProvider);
        List list = Collections.EMPTY_LIST;
        this.containerLayer.setContents(list, list);
        MatteConfig matteConfig = this.layerModel.matteConfig;
        if (matteConfig != null) {
            this.matteLayer = new MatteLayer(this, this, matteConfig);
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        this.containerLayer.getBounds(rectF, this.transformMatrix, z);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int alpha, Callback callback) {
        Callback matte = this.matteLayer != null ? this.matteLayer.matte(matrix, alpha) : callback;
        this.containerLayer.drawLayer(canvas, matrix, alpha, matte);
    }

    @Override
    public final Lifecycle getTextProvider() {
        Lifecycle lifecycle = this.layerModel.lifecycle;
        // The layer model's own lifecycle takes priority; the composition's config supplies one
        // only when that is null.
        return lifecycle != null ? lifecycle : this.composition.config.lifecycle;
    }
}
