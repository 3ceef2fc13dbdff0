package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a two-argument method; kind picks which method invoke calls.
 */
public final class AttachmentStore extends FunctionReferenceImpl implements Function2 {

    public final int kind;

    public AttachmentStore(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                ((WpsJsBridge) this.receiver).deliver((String) first, (String) second);
                return Unit.INSTANCE;
            case 1:
                return RecordingConstants.savedPosition((android.content.Context) first, (ViewMode) second);
            default:
                return ((AccountProfileStore) this.receiver).resolveAvatarModel((String) first, (String) second);
        }
    }
}
