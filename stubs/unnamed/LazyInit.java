// Stand-in for Compose UI's MultiParagraphIntrinsics width lambdas: kind 0 the widest word, kind 1 the widest line, over all paragraphs.
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class LazyInit implements Function0<Float> {
    public final CallDispatcher intrinsics;
    public final int kind;

    public LazyInit(CallDispatcher intrinsics, int kind) {
        this.intrinsics = intrinsics;
        this.kind = kind;
    }

    @Override
    public Float invoke() {
        float max = 0f;
        for (Object item : (ArrayList) intrinsics.state) {
            ParagraphMeasure paragraph = ((ParagraphItem) item).paragraph;
            max = Math.max(max, kind == 0 ? paragraph.minIntrinsicWidth() : paragraph.maxIntrinsicWidth());
        }
        return max;
    }
}
