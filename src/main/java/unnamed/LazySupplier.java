package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 keeps only composable back stack entries. kind 1 and every other kind return a new
 * PackedOffset with the same packed value.
 */
public final class LazySupplier implements Function0 {
    public final int kind;
    public final ValueState state;

    public LazySupplier(ValueState valueState, int kind) {
        this.kind = kind;
        this.state = valueState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ValueState lazy = this.state;
        switch (kind) {
            case 0:
                Iterable iterable = (List) lazy.getValue();
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    // Only entries whose navigator is named "composable" are kept, in order. The
                    // result is an empty list when none match.
                    if (StringUtils2.valuesEqual(((BackStackEntry) obj).destination.navigatorName, "composable")) {
                        arrayList.add(obj);
                    }
                }
                return arrayList;
            case 1:
                return new PackedOffset(((PackedOffset) lazy.getValue()).packedValue);
            default:
                PointType origin = UnspecifiedPoint.value;
                return new PackedOffset(((PackedOffset) lazy.getValue()).packedValue);
        }
    }
}
