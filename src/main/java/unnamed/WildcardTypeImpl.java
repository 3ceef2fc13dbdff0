/*
 * Represents a Java wildcard type with at most one lower bound and exactly one upper bound, both
 * checked and canonicalized at construction. Equality defers to TaskScheduler.typesEqual against
 * any WildcardType, and toString prints the "?", "? super T" or "? extends T" form.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

public final class WildcardTypeImpl implements WildcardType, Serializable {
   public final Type lowerBound;
   public final Type upperBound;

   public WildcardTypeImpl(Type[] upperBound, Type[] lowerBound) {
      AppUiUtils.checkArgument(lowerBound.length <= 1);
      AppUiUtils.checkArgument(upperBound.length == 1);
      if(lowerBound.length == 1) {
         Objects.requireNonNull(lowerBound[0]);
         TaskScheduler.checkNotPrimitive(lowerBound[0]);
         // A lower-bounded wildcard must have Object as its upper bound, and Object is what gets
         // stored.
         AppUiUtils.checkArgument(upperBound[0] == Object.class);
         this.lowerBound = TaskScheduler.canonicalize(lowerBound[0]);
         this.upperBound = Object.class;
      } else {
         Objects.requireNonNull(upperBound[0]);
         TaskScheduler.checkNotPrimitive(upperBound[0]);
         this.lowerBound = null;
         this.upperBound = TaskScheduler.canonicalize(upperBound[0]);
      }
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof WildcardType && TaskScheduler.typesEqual(this, (WildcardType)other);
   }

   @Override
   public Type[] getLowerBounds() {
      Type[] result;
      if(this.lowerBound != null) {
         result = new Type[]{this.lowerBound};
      } else {
         // With no lower bound the shared EMPTY_TYPES array is returned instead of a new one.
         result = TaskScheduler.EMPTY_TYPES;
      }

      return result;
   }

   @Override
   public Type[] getUpperBounds() {
      return new Type[]{this.upperBound};
   }

   @Override
   public int hashCode() {
      int lowerHash;
      if(this.lowerBound != null) {
         lowerHash = 31 + this.lowerBound.hashCode();
      } else {
         lowerHash = 1;
      }

      // + binds tighter than ^, so this computes lowerHash ^ (31 + upper hash); for a plain "?"
      // the lower part is 1.
      return lowerHash ^ 31 + this.upperBound.hashCode();
   }

   @Override
   public String toString() {
      String result;
      if(this.lowerBound != null) {
         result = "? super " + TaskScheduler.typeName(this.lowerBound);
      } else if(this.upperBound == Object.class) {
         result = "?";
      } else {
         result = "? extends " + TaskScheduler.typeName(this.upperBound);
      }

      return result;
   }
}
