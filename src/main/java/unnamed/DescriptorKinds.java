package unnamed;

import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * kotlinx-serialization descriptor kinds under the names their callers use.
 */
public final class DescriptorKinds {
    /** The kind of a sealed class's descriptor. */
    public static final SerialKind DEFAULT = PolymorphicKind.SEALED.INSTANCE;

    private DescriptorKinds() {
    }
}
