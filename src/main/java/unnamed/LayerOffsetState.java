/*
 * Stores a variant and sets the measured size at construction, packing width into the high 32 bits
 * and height into the low 32 bits of one long.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LayerOffsetState extends MeasuredLayer {
    public final int variant;

    public LayerOffsetState(int width, int height, int variant) {
        super();
        this.variant = variant;
        // Masking height keeps a negative value out of the width half; width 3 and height 2 pack
        // to (3 << 32) | 2.
        setMeasuredSize((height & 4294967295L) | (((long) width) << 32));
    }

    @Override
    public final void placeAt(long position, float depth, Function1 layerBlock) {
        int variant = this.variant;
    }

    private final void applyFirstOffset(long position, float depth, Function1 layerBlock) {
    }

    private final void applySecondOffset(long position, float depth, Function1 layerBlock) {
    }

    private final void applyThirdOffset(long position, float depth, Function1 layerBlock) {
    }
}
