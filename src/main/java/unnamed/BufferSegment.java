/*
 * A byte segment that links into a circular doubly linked list and marks its readable bytes as
 * pos..limit. split lets two segments read the same array and marks both as shared. writeTo moves
 * bytes into a sink that must own its array, and first compacts the sink when the new bytes would
 * not fit after its limit.
 */
package unnamed;

public final class BufferSegment {
   public BufferSegment next;
   public BufferSegment prev;
   public final byte[] data;
   public int pos;
   public int limit;
   public boolean shared;
   public final boolean owner;

   public BufferSegment() {
      // Each owned segment gets 8192 bytes, and writeTo uses the same figure as its capacity.
      this.data = new byte[8192];
      this.owner = true;
      this.shared = false;
   }

   public BufferSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
      data.getClass();
      this.data = data;
      this.pos = pos;
      this.limit = limit;
      this.shared = shared;
      this.owner = owner;
   }

   public final BufferSegment pop() {
      BufferSegment result = this.next;
      // A segment linked only to itself is the last one in its ring, so null tells the caller the
      // ring is now empty.
      if (this.next == this) {
         result = null;
      }

      BufferSegment prevSegment = this.prev;
      prevSegment.getClass();
      prevSegment.next = this.next;
      BufferSegment nextSegment = this.next;
      nextSegment.getClass();
      nextSegment.prev = this.prev;
      // Clearing both links detaches this segment so it can be pushed into another ring.
      this.next = null;
      this.prev = null;
      return result;
   }

   public final void push(BufferSegment segment) {
      segment.getClass();
      segment.prev = this;
      segment.next = this.next;
      BufferSegment next = this.next;
      next.getClass();
      next.prev = segment;
      this.next = segment;
   }

   public final BufferSegment split() {
      // The original is marked shared as well, so writeTo will not shift bytes that the new
      // segment still reads from the same array.
      this.shared = true;
      return new BufferSegment(this.data, this.pos, this.limit, true, false);
   }

   public final void writeTo(BufferSegment sink, int byteCount) {
      sink.getClass();
      byte[] sinkData = sink.data;
      if (sink.owner) {
         int sinkLimit = sink.limit;
         int newSinkBytes = sinkLimit + byteCount;
         if (newSinkBytes > 8192) {
            if (sink.shared) {
               Preconditions.throwIllegalArgument();
               return;
            }

            int sinkPos = sink.pos;
            // Even with the readable bytes moved to index 0, the write fits only if limit - pos +
            // byteCount stays within 8192. For pos 100, limit 8000 and byteCount 300 that is 8200,
            // so it fails.
            if (newSinkBytes - sinkPos > 8192) {
               Preconditions.throwIllegalArgument();
               return;
            }

            ByteArrays.copyInto(sinkData, 0, sinkPos, sinkData, sinkLimit);
            // After compaction the readable bytes start at 0, so limit shrinks by the old pos.
            sink.limit -= sink.pos;
            sink.pos = 0;
         }

         int sinkLimit2 = sink.limit;
         int pos = this.pos;
         ByteArrays.copyInto(this.data, sinkLimit2, pos, sinkData, pos + byteCount);
         sink.limit += byteCount;
         this.pos += byteCount;
      } else {
         CoroutineErrors.failWith("only owner can write");
      }
   }
}
