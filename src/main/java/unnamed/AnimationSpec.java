/*
 * Holds the settings for one animation of the parts selected by typeMask: an optional
 * interpolator, a duration, and a fraction that callers advance through setFraction and read back,
 * eased, through getInterpolatedFraction. getAlpha returns 1 unless a subclass overrides it.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class AnimationSpec {
   public float fraction;
   public final int typeMask;
   public final Interpolator interpolator;
   public final long durationMillis;

   public AnimationSpec(int typeMask, Interpolator interpolator, long durationMillis) {
      this.typeMask = typeMask;
      this.interpolator = interpolator;
      this.durationMillis = durationMillis;
   }

   public float getAlpha() {
      return 1.0F;
   }

   public long getDurationMillis() {
      return durationMillis;
   }

   /**
    * Without an interpolator the raw fraction is returned unchanged, so 0.5 stays 0.5; with one,
    * the interpolator maps the stored fraction on each call.
    */
   public float getInterpolatedFraction() {
      float fraction = this.fraction;
      TimeInterpolator interpolator = this.interpolator;
      if (interpolator != null) {
         return interpolator.getInterpolation(fraction);
      }

      return fraction;
   }

   public int getTypeMask() {
      return typeMask;
   }

   public void setFraction(float fraction) {
      this.fraction = fraction;
   }
}
