/*
 * Two-argument function that captures drawing parameters and, on each call, passes them with the
 * callback to GLMapGpuGeomRender.kml.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderAction implements Function2 {
    public final Modifier modifier;
    public final long timestampNs;
    public final long totalSize;
    public final int blurRadius;
    public final float downscaleFactor;

    public RenderAction(Modifier modifier, long timestampNs, long totalSize, int blurRadius, float downscaleFactor, int flags) {
        this.modifier = modifier;
        this.timestampNs = timestampNs;
        this.totalSize = totalSize;
        this.blurRadius = blurRadius;
        this.downscaleFactor = downscaleFactor;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        BridgeCallback callback = (BridgeCallback) obj;
        ((Integer) obj2).getClass();
        GLMapGpuGeomRender.kml(this.modifier, this.timestampNs, this.totalSize, this.blurRadius, this.downscaleFactor, callback, Integers.resolve(24577));
        return Unit.INSTANCE;
    }
}
