/*
 * Supplies serialization data for a DescriptorHolder when invoked; the kind fixed at construction
 * chooses which data. Kind 0 returns the child serializers of the holder's generated serializer.
 * Kind 1 returns the descriptors of its type-parameter serializers. Any other kind returns
 * Notifier.build over the holder and its lazily held field array. When the serializer or its
 * answer is null, kinds 0 and 1 fall back to BaseBreakIterator.EMPTY_CLASS_REFS or to
 * Lists.orEmpty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.functions.Function0;

public final class DescriptorSupplier implements Function0 {
    public final int kind;
    public final DescriptorHolder holder;

    public DescriptorSupplier(DescriptorHolder descriptorHolder, int kind) {
        this.kind = kind;
        this.holder = descriptorHolder;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        DescriptorHolder descriptorHolder = this.holder;
        switch (kind) {
            case 0: {
                GeneratedSerializer serialDescriptor = descriptorHolder.descriptor;
                KSerializer[] childSerializers = serialDescriptor != null ? serialDescriptor.childSerializers() : null;
                if (childSerializers == null) {
                    childSerializers = BaseBreakIterator.EMPTY_CLASS_REFS;
                }
                return childSerializers;
            }
            case 1: {
                GeneratedSerializer serialDescriptor = descriptorHolder.descriptor;
                KSerializer[] typeParametersSerializers = serialDescriptor != null ? serialDescriptor.typeParametersSerializers() : null;
                List list = null;
                if (typeParametersSerializers != null) {
                    // The list keeps the serializers' order, so a serializer with two type
                    // parameters gives a two-element list of descriptors.
                    List arrayList = new ArrayList(typeParametersSerializers.length);
                    for (KSerializer classRef : typeParametersSerializers) {
                        arrayList.add(classRef.getDescriptor());
                    }
                    list = arrayList;
                }
                return Lists.orEmpty(list);
            }
            default:
                // The cast requires lazyFields to hold a FieldDescriptor array.
                return Notifier.build(descriptorHolder, (FieldDescriptor[]) descriptorHolder.lazyFields.getValue());
        }
    }
}
