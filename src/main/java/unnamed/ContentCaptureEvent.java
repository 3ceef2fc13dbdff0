/*
 * Immutable record of one content capture event, with value equality over id, timestamp, type and
 * an optional structure holder.
 */
package unnamed;

public final class ContentCaptureEvent {
   public final int id;
   public final long timestamp;
   public final EventType type;
   public final ContextHolder structureCompat;

   public ContentCaptureEvent(int id, long timestamp, EventType type, ContextHolder structureCompat) {
      this.id = id;
      this.timestamp = timestamp;
      this.type = type;
      this.structureCompat = structureCompat;
   }

   @Override
   public final boolean equals(Object other) {
      // The same instance returns true at once; null or any other class returns false.
      if (this != other) {
         if (other instanceof ContentCaptureEvent) {
            ContentCaptureEvent event = (ContentCaptureEvent)other;
            // Fields are compared in the same order hashCode folds them in. structureCompat goes
            // through StringUtils2.areEqual, which receives null when the field is unset.
            if (this.id == event.id
               && this.timestamp == event.timestamp
               && this.type == event.type
               && StringUtils2.areEqual(this.structureCompat, event.structureCompat)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Built as id times 31, then the timestamp is folded in by LogHelper.hashLong, the type hash
      // is added and the sum is multiplied by 31, then the structure hash is added, or 0 when the
      // structure is null, so a null structure is never dereferenced.
      int result = Integer.hashCode(this.id) * 31;
      int combined = LogHelper.hashLong(this.timestamp, result, 31);
      int withType = (this.type.hashCode() + combined) * 31;
      ContextHolder structure = this.structureCompat;
      return withType + (structure == null ? 0 : structure.hashCode());
   }

   @Override
   public final String toString() {
      return "ContentCaptureEvent(id="
         + this.id
         + ", timestamp="
         + this.timestamp
         + ", type="
         + this.type
         + ", structureCompat="
         + this.structureCompat
         + ")";
   }
}
