/*
 * Gives Map.Entry implementations final equals, hashCode and toString that depend only on getKey
 * and getValue, so a subclass supplies just those two accessors. Two entries are equal when
 * ClassMapper.equal accepts both the keys and the values, and the hash combines both parts.
 */
package unnamed;

import java.util.Map;

public abstract class AbstractEntry implements Map.Entry {

   public AbstractEntry() {}

   /**
    * The int argument is neither stored nor read.
    */
   public AbstractEntry(int ignored) {}

   @Override
   public final boolean equals(Object other) {
      if(other instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry)other;
         Map.Entry self = (Map.Entry)this;
         if(ClassMapper.equal(self.getKey(), entry.getKey()) && ClassMapper.equal(self.getValue(), entry.getValue())) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      Map.Entry self = (Map.Entry)this;
      Object key = self.getKey();
      Object value = self.getValue();
      int keyHash;
      if(key == null) {
         keyHash = 0;
      } else {
         keyHash = key.hashCode();
      }

      int valueHash;
      if(value == null) {
         valueHash = 0;
      } else {
         valueHash = value.hashCode();
      }

      // Follows the Map.Entry hash rule, with null counted as 0; for key "a" (hash 97) and a null
      // value the result is 97 ^ 0 = 97.
      return keyHash ^ valueHash;
   }

   @Override
   public final String toString() {
      Map.Entry self = (Map.Entry)this;
      StringBuilder builder = (new StringBuilder()).append(self.getKey()).append('=');
      Object value = self.getValue();
      return builder.append(value).toString();
   }
}
