/*
 * Serial descriptor for an enum with a given serial name and element count; its kind is always
 * SizedSingleton.DEFAULT. The per-element descriptors are built lazily by FileTask2 the first time
 * one is requested. Equality needs the same kind, the same serial name and equal Lists.asList
 * views. hashCode folds the serial name with the element names.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class EnumSerialDescriptor extends SerialDescriptorBase {

   public final Lazy elementDescriptors;
   public final SizedSingleton kind;

   public EnumSerialDescriptor(final String serialName, final int elementsCount) {
      super(serialName, null, elementsCount);
      this.kind = SizedSingleton.DEFAULT;
      this.elementDescriptors = LazyKt.lazy(new FileTask2(elementsCount, serialName, this));
   }

   @Override
   public final ColorUtils getKind() {
      return this.kind;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SerialDescriptor) {
            // Any SerialDescriptor reporting this kind qualifies, not only instances of this
            // class.
            if (((SerialDescriptor)other).getKind() == SizedSingleton.DEFAULT) {
               if (this.serialName.equals(((SerialDescriptor)other).getSerialName()) && StringUtils2.equal(Lists.asList(this), Lists.asList((SerialDescriptor)other))) {
                  return true;
               }

               return false;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int nameHash = this.serialName.hashCode();
      // Element names are folded with 31 as the multiplier, and a null name counts as 0. Example
      // for names "A" (65) and "B" (66): (1*31+65)*31+66 = 3042, and the result is
      // nameHash*31+3042.
      ElementIterator elements = new ElementIterator(this);
      int elementsHash = 1;

      while (elements.hasNext()) {
         String elementName = (String) elements.next();
         int elementHash;
         if (elementName != null) {
            elementHash = elementName.hashCode();
         } else {
            elementHash = 0;
         }

         elementsHash = elementsHash * 31 + elementHash;
      }

      return nameHash * 31 + elementsHash;
   }

   @Override
   public final SerialDescriptor getElementDescriptor(int index) {
      SerialDescriptor[] descriptors = (SerialDescriptor[]) this.elementDescriptors.getValue();
      // The first call triggers the lazy build. An index outside 0..elementsCount-1 throws
      // ArrayIndexOutOfBoundsException.
      return descriptors[index];
   }

   @Override
   public final String toString() {
      // Renders the serial name, then the joined items in parentheses, separated by ", ".
      return CollectionUtils.joinToString(new IndexedElements(2, this), ", ", this.serialName.concat("("), ")", null, 56);
   }
}
