/*
 * Reads compressed bytes from a buffered DataSource, hands them to a java.util.zip.Inflater, and
 * appends the inflated output to the tail segment of the sink buffer. read repeats inflate until a
 * call yields bytes. It returns -1 once the inflater finishes or needs a dictionary, and it throws
 * EOFException when input runs out first. pendingInput links the two sides by counting bytes of
 * the source's head segment given to the inflater but not yet skipped. close ends the inflater and
 * closes the source, but only on its first call.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Okio InflaterSource.
 * Pulls compressed bytes from source and writes inflated bytes into sink segments.
 */
public final class InflaterSource implements ReadableSource {
   public final Inflater inflater;
   /**
    * Bytes of the source's head segment currently held as inflater input. The count falls as the
    * inflater consumes them and the source skips them.
    */
   public int pendingInput;
   public boolean closed;
   public final DataSource source;

   public InflaterSource(DataSource source, Inflater inflater) {
      this.source = source;
      this.inflater = inflater;
   }

   public final long inflate(mx sink, long byteCount) {
      try {
         Inflater inflater = this.inflater;
         if (byteCount < 0L) {
            CoroutineErrors.illegalArgument(LogHelper.concat("byteCount < 0: ", byteCount));
            return 0L;
         } else if (this.closed) {
            CoroutineErrors.illegalState("closed");
            return 0L;
         } else if (byteCount == 0L) {
            return 0L;
         } else {
            try {
               BufferSegment tail = sink.F(1);
               // Output must fit in the tail's 8192-byte array. With tail.limit at 8000 and
               // byteCount 1000, at most 192 bytes are inflated.
               int maxBytesToRead = (int)Math.min(byteCount, (long)(8192 - tail.limit));
               final boolean needsInput = inflater.needsInput();
               final DataSource source = this.source;
               // New input is given only once the inflater has used up the last batch. The
               // inflater reads the head segment's array in place, so those bytes are skipped from
               // the source only after inflate shows how many it took.
               if (needsInput && !source.isExhausted()) {
                  BufferSegment head = source.buffer.a;
                  int limit = head.limit;
                  int pos = head.pos;
                  this.pendingInput = limit - pos;
                  inflater.setInput(head.data, pos, limit - pos);
               }

               int bytesInflated = inflater.inflate(tail.data, tail.limit, maxBytesToRead);
               int remaining = this.pendingInput;
               if (remaining != 0) {
                  // release the input bytes the inflater has consumed
                  int consumed = remaining - inflater.getRemaining();
                  // For example, with 100 bytes pending and 30 still left in the inflater,
                  // consumed is 70. The source skips 70 and 30 stay pending.
                  this.pendingInput -= consumed;
                  source.skip((long)consumed);
               }

               if (bytesInflated > 0) {
                  tail.limit += bytesInflated;
                  long size = sink.b;
                  long inflated = (long)bytesInflated;
                  sink.b = size + inflated;
                  return inflated;
               }

               // When nothing was inflated, a tail left empty is unlinked from the sink and
               // returned to the pool rather than kept as an empty segment.
               if (tail.pos == tail.limit) {
                  sink.a = tail.pop();
                  BufferPool.recycle(tail);
               }

               return 0L;
            } catch (DataFormatException de) {
               throw new IOException(de);
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void close() {
      // The closed flag makes repeat calls do nothing. It is set before the source is closed, so a
      // failing source close is not retried.
      if (!this.closed) {
         this.inflater.end();
         this.closed = true;
         this.source.close();
      }
   }

   @Override
   public final long read(mx sink, long byteCount) {
      try {
         while(true) {
            long bytesRead = this.inflate(sink, byteCount);
            if (bytesRead > 0L) {
               return bytesRead;
            }

            Inflater inflater = this.inflater;
            // Neither state can produce more output, so both end the stream with -1 instead of
            // looping.
            if (inflater.finished() || inflater.needsDictionary()) {
               return -1L;
            }

            // Zero output while more data is still expected, with no input left, means the
            // compressed stream was cut short.
            if (this.source.isExhausted()) {
               throw new EOFException("source exhausted prematurely");
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final QueueBase timeout() {
      // Timeouts come from the source's upstream.
      return this.source.upstream.timeout();
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
