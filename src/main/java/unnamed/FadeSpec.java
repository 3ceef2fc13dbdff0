/*
 * Value type for a fade with alpha fixed at 0. Equality and hashing depend only on the animation
 * spec, because the alpha term is the same constant in every instance.
 */
package unnamed;

public final class FadeSpec {

   public final AnimationSpec animationSpec;

   public FadeSpec(AnimationSpec animationSpec) {
      this.animationSpec = animationSpec;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FadeSpec) {
            FadeSpec otherFade = (FadeSpec)other;
            if (Float.compare(0.0F, 0.0F) == 0 && StringUtils2.equal(this.animationSpec, otherFade.animationSpec)) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.animationSpec.hashCode() + Float.hashCode(0.0F) * 31;
   }

   @Override
   public final String toString() {
      return "Fade(alpha=0.0, animationSpec=" + this.animationSpec + ")";
   }
}
