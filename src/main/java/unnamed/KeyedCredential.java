/*
 * Credential holding one encoded key on top of the BaseCredential fields, with its kind fixed to
 * KeyKind.d. toMap adds the key under "k" to the base map, and equals and hashCode both combine
 * the base result with key, so equal credentials hash alike.
 */
package unnamed;

import java.net.URI;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Objects;

public final class KeyedCredential extends BaseCredential {
   public final EncodedText key;

   public KeyedCredential(EncodedText key, KeyPurpose keyUse, LinkedHashSet operations, NamedValue2 algorithm, String keyId, URI uri, EncodedText thumbprint, EncodedText thumbprint256, LinkedList chain) {
      super(KeyKind.d, keyUse, operations, algorithm, keyId, uri, thumbprint, thumbprint256, chain);
      // A null key fails construction. If CoroutineErrors.illegalArgument returns, throw null raises a
      // NullPointerException.
      if (key == null) {
         CoroutineErrors.illegalArgument("The key value must not be null");
         throw null;
      }

      this.key = key;
   }

   @Override
   public final HashMap toMap() {
      HashMap map = super.toMap();
      // The key's a value is stored under "k", replacing any "k" entry the base map already holds.
      map.put("k", this.key.a);
      return map;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof KeyedCredential)) {
            return false;
         }

         // Base fields are checked first, so the keys are compared only when the base fields
         // match.
         if (!super.equals(other)) {
            return false;
         }

         KeyedCredential credential = (KeyedCredential)other;
         if (!Objects.equals(this.key, credential.key)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(super.hashCode(), this.key);
   }
}
