/*
 * Function1 that switches on mode: mode 0 turns its argument into a magnifier modifier, and any
 * other mode acts as the size callback built for that modifier, writing a packed pixel size into
 * sizeState. Both modes share the same density and sizeState, so sizes reported to the callback
 * reach whoever reads that state.
 */
package unnamed;

import android.os.Build;

import androidx.compose.foundation.MagnifierElement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MagnifierFactory implements Function1 {

    public final int mode;

    public final Density density;

    public final u52 sizeState;

    public MagnifierFactory(Density density, u52 sizeState, int mode) {
        this.mode = mode;
        this.density = density;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        u52 sizeState = this.sizeState;
        Density density = this.density;

        int mode2 = mode;
        switch (mode2) {
            case 0: {
                y01 styleProvider = (y01) obj;

                SupplierAdapter magnifierCalc = new SupplierAdapter(styleProvider, 4);

                // The size callback reuses this instance's density and sizeState so measured sizes
                // land in the same state.
                MagnifierFactory magnifierFactory = new MagnifierFactory(density, sizeState, 1);

                Object modifier;
                iw obj2;
                if (hy1.a()) {
                    // SDK level 28 gets iw.c and every other level that passes hy1.a() gets iw.d.
                    if (Build.VERSION.SDK_INT == 28) {
                        obj2 = iw.c;
                    } else {
                        obj2 = iw.d;
                    }
                    if (hy1.a()) {
                        modifier = new MagnifierElement(magnifierCalc, magnifierFactory, obj2);
                    } else {
                        modifier = g32.b;
                    }
                } else {
                    // When hy1.a() is false this call is made and, if it returns, the method
                    // returns null.
                    jj1.g("Magnifier is only supported on API level 28 and higher.");
                    modifier = null;
                }
                return modifier;
            }
            default: {
                wk0 size = (wk0) obj;
                long wkData = size.a;
                // Each of the two values from wkData goes through density.i0 to an int before
                // packing.
                int i = density.i0(wk0.b(wkData));
                long j = (long) i;
                int i2 = density.i0(wk0.a(wkData));
                // width in the high 32 bits, height in the low 32 bits
                long sizePacked = (j << 32) | (i2 & 0xFFFFFFFFL);
                // The mask keeps a negative i2 from filling the high half with ones: with i = 100
                // and i2 = -1 the packed value is 0x00000064FFFFFFFF.
                sf1 sf1Obj = new sf1(sizePacked);
                sizeState.setValue(sf1Obj);
                return Unit.INSTANCE;
            }
        }
    }
}
