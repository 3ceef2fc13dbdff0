/*
 * Describes a serial type that always reports itself exact. Its equality checks the serial name,
 * the child descriptor arrays, and each element's name and kind. Its hashCode scales the
 * superclass hash by 31.
 */
package unnamed;

import java.util.Arrays;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayKeyedDescriptor extends GeneratedDescriptor {
    public final boolean exactFlag;

    public ArrayKeyedDescriptor(String name, DescriptorSource source) {
        super(name, source, 1);
        this.exactFlag = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matching requires the same class and serial name. The other side's exactFlag must be
        // true, and both childDescriptors arrays must be equal element by element.
        if ((obj instanceof ArrayKeyedDescriptor) && name.equals(((SerialDescriptor) obj).getSerialName())) {
            ArrayKeyedDescriptor other = (ArrayKeyedDescriptor) obj;
            if (other.exactFlag && Arrays.equals((SerialDescriptor[]) childDescriptors.getValue(), (SerialDescriptor[]) other.childDescriptors.getValue())) {
                SerialDescriptor descriptor = (SerialDescriptor) obj;
                int otherCount = descriptor.getElementsCount();
                int count = this.elementCount;
                // Differing element counts fall through to false, so counts 2 and 3 are unequal
                // before any element is read. Otherwise the first index whose name or kind differs
                // returns false.
                if (count == otherCount) {
                    for (int index = 0; index < count; index++) {
                        if (!StringUtils2.areEqual(getElement(index).getName(), descriptor.getElementDescriptor(index).getSerialName()) || !StringUtils2.areEqual(getElement(index).getKind(), descriptor.getElementDescriptor(index).getKind())) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean isExact() {
        return this.exactFlag;
    }

    @Override
    public final int hashCode() {
        return super.hashCode() * 31;
    }
}
