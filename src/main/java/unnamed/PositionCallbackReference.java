package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Bound reference to RecordingConstants.onPositionChanged(Context, int, int, int). */
public final class PositionCallbackReference extends FunctionReferenceImpl implements Function4 {
    public PositionCallbackReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object context, Object x, Object y, Object extra) {
        RecordingConstants.onPositionChanged((Context) context, (Integer) x, (Integer) y, (Integer) extra);
        return Unit.INSTANCE;
    }
}
