/*
 * Computes an offset by adding the clock's current sample and a delta from the decay operation to
 * the density's position. The decay receives contentSize, 0 and the scope. lastSample carries the
 * most recent usable sample between calls; it starts at 0.
 */
package unnamed;

public final class FlingDeltaSource implements OffsetCalculator {
   public final LongBinaryOp decay;
   public final OffsetProvider clock;
   public long lastSample;

   public FlingDeltaSource(LongBinaryOp decay, OffsetProvider clock) {
      this.decay = decay;
      this.clock = clock;
      this.lastSample = 0L;
   }

   @Override
   public final long computeOffset(Density2 density, long size, HorizontalLayoutDirection scope, long contentSize) {
      long sample = this.clock.now();
      // An unspecified sample falls back to the last known one
      if ((0x7fffffff7fffffffL & sample) == 9205357640488583168L) {
         sample = this.lastSample;
      }

      // This is stored on every call, so after a fallback the same sample is stored again.
      this.lastSample = sample;
      long delta = this.decay.apply(contentSize, 0L, scope);
      return Offset.plus(Offset.plus(density.position(), CancelUtil.toOffset(sample)), delta);
   }
}
