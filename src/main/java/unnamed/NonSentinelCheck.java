/*
 * Kotlin no-argument function that recomputes a boxed Boolean from the source's packed value each
 * time it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NonSentinelCheck implements Function0 {
   public final int kind;
   public final OffsetProvider source;

   public NonSentinelCheck(OffsetProvider source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   // true unless the packed value, sign bits masked off, equals the unspecified marker
   @Override
   public final Object invoke() {
      int kind = this.kind;
      boolean specified = false;
      OffsetProvider source;
      // kind only chooses a branch. Both branches run the same mask-and-compare test, so every
      // kind gives the same answer.
      switch(kind) {
      case 0:
         source = this.source;
         if ((source.packedValue() & 9223372034707292159L) != 9205357640488583168L) {
            specified = true;
         }

         return specified;
      default:
         source = this.source;
         if ((source.packedValue() & 9223372034707292159L) != 9205357640488583168L) {
            specified = true;
         }

         return specified;
      }
   }
}
