/*
 * Immutable key bundling a context, a settings object, a numeric id and a limits object. Equality
 * and hashing use all four fields, so the key can index hash-based lookups.
 */
package unnamed;

import android.content.Context;

public final class CacheKey2 {
   public final Context context;
   public final Constraints settings;
   public final long id;
   public final LimitsConfig limits;

   public CacheKey2(Context context, Constraints settings, long id, LimitsConfig limits) {
      this.context = context;
      this.settings = settings;
      this.id = id;
      this.limits = limits;
   }

   /**
    * Only an object of exactly this class can be equal, so subclass instances never are. Fields
    * are compared in declaration order, and the first mismatch returns false.
    */
   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         Class otherClass;
         if(other != null) {
            otherClass = other.getClass();
         } else {
            otherClass = null;
         }

         if(!CacheKey2.class.equals(otherClass)) {
            return false;
         } else {
            other.getClass();
            CacheKey2 key = (CacheKey2)other;
            if(!StringUtils2.areEqual(this.context, key.context)) {
               return false;
            } else if(!StringUtils2.areEqual(this.settings, key.settings)) {
               return false;
            } else if(!Color.areEqual(this.id, key.id)) {
               return false;
            } else {
               return StringUtils2.areEqual(this.limits, key.limits);
            }
         }
      }
   }

   /**
    * Mixes the context hash, then the settings hash, with multiplier 31. LogHelper.combineHash
    * then folds in the id, and the limits hash is added last. Calls hashCode directly on context,
    * settings and limits, so a null in any of them throws NullPointerException.
    */
   @Override
   public final int hashCode() {
      int result = (this.settings.hashCode() + this.context.hashCode() * 31) * 31;
      int marker = ColorValue.UNSPECIFIED;
      return this.limits.hashCode() + LogHelper.combineHash(this.id, result, 31);
   }
}
