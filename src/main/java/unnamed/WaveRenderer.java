/*
 * Draws four rounded vertical bars spread across the canvas. Their heights follow a sine of the
 * phase value when animate is set and stay at half scale otherwise.
 */
package unnamed;

import kotlin.Unit;

public final class WaveRenderer implements LoginStateListener {

   public final boolean animate;
   public final float amplitude;
   public final long color;
   public final PhaseState phase;

   public WaveRenderer(boolean animate, float amplitude, long color, PhaseSource phase) {
      this.animate = animate;
      this.amplitude = amplitude;
      this.color = color;
      this.phase = phase;
   }

   @Override
   public final Object invoke(Object receiver) {
      DrawScope drawScope = (DrawScope)receiver;
      float canvasWidth = Float.intBitsToFloat((int)(drawScope.getSize() >> 32));
      // The width is split into 20 units: bars 3 wide, gaps 2 wide and a left inset of 1. Bar i
      // therefore starts at 5i + 1 units and the last ends at 19, leaving a 1-unit right margin; a
      // width of 200 puts the bars at 10, 60, 110 and 160.
      float unit = canvasWidth / 20.0F;
      float barWidth = unit * 3.0F;
      float barGap = unit * 2.0F;
      float barSpacing = unit * 1.0F;
      float canvasHeight = Float.intBitsToFloat((int)(drawScope.getSize() & 4294967295L));
      // Using half the bar width for both radii rounds each bar's ends fully.
      float corner = barWidth / 2.0F;
      // two floats packed into one long: x in the high 32 bits, y in the low 32 bits
      long cornerRadius = (long)Float.floatToRawIntBits(corner) << 32 | (long)Float.floatToRawIntBits(corner) & 4294967295L;

      for(int i = 0; i < 4; ++i) {
         float barHeight = this.animate ? ((float)Math.sin(((Number)this.phase.getValue()).floatValue() + WaveOffsets.offsets[i]) + 1.0F) / 2.0F : 0.5F;
         // Heights run from 20% to 100% of the canvas height times amplitude; the static value 0.5
         // gives 0.2 + 0.8 × 0.5 = 0.6.
         float barH = (0.2F + (1.0F - 0.2F) * barHeight) * canvasHeight * this.amplitude;
         long left = (long)Float.floatToRawIntBits((barWidth + barGap) * (float)i + barSpacing);
         // Half the leftover height above the bar centres it vertically.
         int top = Float.floatToRawIntBits((canvasHeight - barH) / 2.0F);
         long size = (long)Float.floatToRawIntBits(barWidth) << 32 | (long)Float.floatToRawIntBits(barH) & 4294967295L;
         FillStyle style = FillStyle.INSTANCE;
         drawScope.drawRoundRect(this.color, left << 32 | (long)top & 4294967295L, size, cornerRadius, style);
      }

      return Unit.INSTANCE;
   }
}
