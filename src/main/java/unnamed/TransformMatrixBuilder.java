/*
 * Turns an animatable layer transform into one android.graphics.Matrix. The constructor creates
 * one keyframe animation for each property present in the transform. registerAnimations adds them
 * to a layer, and setAnimationValues subscribes a listener to each non-null one.
 * getTransformMatrix composes the current values, while getMatrixAt scales them by a factor
 * instead. Both reset and return the same matrix field, so each result is overwritten by the next
 * call and must be copied to be kept.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

public final class TransformMatrixBuilder {

  public final PointAnimation anchor;
  public final KeyframeAnimation position;
  public final ScaleAnimation scale;
  public final FloatAnimation rotation;
  public final FloatAnimation skewAngle;
  public final FloatAnimation skewAxis;
  public FloatAnimation startRotation;
  public final FloatAnimation endScale;
  public final FloatAnimation endOpacity;

  public final Matrix matrix = new Matrix();

  public final boolean autoOrient;

  // Skew matrices are only allocated when a skew animation is present.
  public final Matrix skewYMatrix;
  public final Matrix skewXMatrix;
  public final Matrix rotationMatrix;
  public final float[] matrixValues;

  public TransformMatrixBuilder(AnimatableTransform transform) {
    // A property stays null when the transform lacks it, and getTransformMatrix and
    // setAnimationValues skip null properties.
    this.anchor = (PointAnimation) (transform.anchor == null ? null : transform.anchor.createAnimation());
    this.position = transform.position == null ? null : transform.position.createAnimation();
    this.scale = (ScaleAnimation) (transform.scale == null ? null : transform.scale.createAnimation());
    this.rotation = transform.rotation == null ? null : transform.rotation.createAnimation();
    this.skewAngle = transform.skewAngle == null ? null : transform.skewAngle.createAnimation();

    autoOrient = transform.autoOrient;

    if (skewAngle != null) {
      skewYMatrix = new Matrix();
      skewXMatrix = new Matrix();
      rotationMatrix = new Matrix();
      matrixValues = new float[9];
    } else {
      skewYMatrix = null;
      skewXMatrix = null;
      rotationMatrix = null;
      matrixValues = null;
    }

    this.skewAxis = transform.skewAxis == null ? null : transform.skewAxis.createAnimation();

    if (transform.startRotation != null) {
      this.startRotation = (FloatAnimation) transform.startRotation.createAnimation();
    }
    if (transform.endScale != null) {
      this.endScale = transform.endScale.createAnimation();
    } else {
      this.endScale = null;
    }

    if (transform.endOpacity != null) {
      this.endOpacity = transform.endOpacity.createAnimation();
    } else {
      this.endOpacity = null;
    }
  }

  public final void registerAnimations(AnimationLayer transformAnimations) {
    transformAnimations.addAnimation(startRotation);
    transformAnimations.addAnimation(endScale);
    transformAnimations.addAnimation(endOpacity);
    transformAnimations.addAnimation(anchor);
    transformAnimations.addAnimation(position);
    transformAnimations.addAnimation(scale);
    transformAnimations.addAnimation(rotation);
    transformAnimations.addAnimation(skewAngle);
    transformAnimations.addAnimation(skewAxis);
  }

  public final void setAnimationValues(AnimationListener animator) {
    if (startRotation != null) startRotation.addUpdateListener(animator);
    if (endScale != null) endScale.addUpdateListener(animator);
    if (endOpacity != null) endOpacity.addUpdateListener(animator);
    if (anchor != null) anchor.addUpdateListener(animator);
    if (position != null) position.addUpdateListener(animator);
    if (scale != null) scale.addUpdateListener(animator);
    if (rotation != null) rotation.addUpdateListener(animator);
    if (skewAngle != null) skewAngle.addUpdateListener(animator);
    if (skewAxis != null) skewAxis.addUpdateListener(animator);
  }

  public final void resetValues() {
    for (int i = 0; i < 9; i++) {
      matrixValues[i] = 0;
    }
  }

  /**
   * Each step is pre-concatenated, so points pass through the steps in reverse order: minus
   * anchor, scale, skew, rotation, then position. With only anchor (10,10) and position (100,50),
   * point (10,10) maps to (0,0) and then to (100,50).
   */
  public final Matrix getTransformMatrix() {
    matrix.reset();

    if (position != null) {
      PointF positionValue = (PointF) position.getValue();
      if (positionValue != null) {
        float x = positionValue.x;
        if (x != 0.0F || positionValue.y != 0.0F) {
          matrix.preTranslate(x, positionValue.y);
        }
      }
    }

    if (autoOrient) {
      // Rotate along the direction of motion.
      if (position != null) {
        // Position is sampled again 1/10000 further along, then progress is restored, which gives
        // the direction of motion. A step from (0,0) to (1,1) gives atan2(1,1), or 45 degrees.
        float currentPosition = position.progress;
        PointF currentPos = (PointF) position.getValue();
        float currentX = currentPos.x;
        float currentY = currentPos.y;
        position.setProgress(currentPosition + 1.0F / 10000);
        PointF nextPos = (PointF) position.getValue();
        position.setProgress(currentPosition);
        float rotationValue =
                (float) Math.toDegrees(Math.atan2(nextPos.y - currentY, nextPos.x - currentX));
        matrix.preRotate(rotationValue);
      }
    } else if (rotation != null) {
      float rotationValue =
              rotation.floatValue();
      if (rotationValue != 0f) {
        matrix.preRotate(rotationValue);
      }
    }

    if (skewAngle != null) {
      float cos;
      float sin;
      // The skew axis enters as the angle 90 minus axis. With no axis animation that angle is
      // taken as 90, giving cos 0 and sin 1.
      if (skewAxis == null) {
        cos = 0;
      } else {
        cos = (float) Math.cos(Math.toRadians(-skewAxis.floatValue() + 90));
      }

      if (skewAxis == null) {
        sin = 1;
      } else {
        sin = (float) Math.sin(Math.toRadians(-skewAxis.floatValue() + 90));
      }

      float tan = (float) Math.tan(Math.toRadians(skewAngle.floatValue()));
      // The shared value array is zeroed before each matrix so no entry from the previous one
      // remains, and MPERSP_2 is set to 1 to keep each matrix affine. This code runs only when
      // skewAngle is present, which is also the only case where the array was allocated.
      resetValues();
      matrixValues[Matrix.MSCALE_X] = cos;
      matrixValues[Matrix.MSKEW_X] = sin;
      matrixValues[Matrix.MSKEW_Y] = -sin;
      matrixValues[Matrix.MSCALE_Y] = cos;
      matrixValues[Matrix.MPERSP_2] = 1.0F;
      // This first matrix rotates by minus that angle.
      skewYMatrix.setValues(matrixValues);

      resetValues();
      matrixValues[Matrix.MSCALE_X] = 1.0F;
      matrixValues[Matrix.MSKEW_Y] = tan;
      matrixValues[Matrix.MSCALE_Y] = 1.0F;
      matrixValues[Matrix.MPERSP_2] = 1.0F;
      // The second matrix is a shear that adds tan(skewAngle) times x to y.
      skewXMatrix.setValues(matrixValues);

      resetValues();
      matrixValues[Matrix.MSCALE_X] = cos;
      matrixValues[Matrix.MSKEW_X] = -sin;
      matrixValues[Matrix.MSKEW_Y] = sin;
      matrixValues[Matrix.MSCALE_Y] = cos;
      matrixValues[Matrix.MPERSP_2] = 1.0F;
      rotationMatrix.setValues(matrixValues);

      // The chain is rotation times shear times reverse rotation: a point is rotated onto the skew
      // axis, sheared, then rotated back.
      skewXMatrix.preConcat(skewYMatrix);
      rotationMatrix.preConcat(skewXMatrix);
      matrix.preConcat(rotationMatrix);
    }

    if (scale != null) {
      ScaleXY scaleValue = (ScaleXY) scale.getValue();
      if (scaleValue != null) {
        float scaleX = scaleValue.scaleX;
        // A scale of exactly 1 on both axes is skipped, since it would change nothing.
        if (scaleX != 1.0F || scaleValue.scaleY != 1.0F) {
          matrix.preScale(scaleX, scaleValue.scaleY);
        }
      }
    }

    if (anchor != null) {
      PointF anchorValue = (PointF) anchor.getValue();
      if (anchorValue != null) {
        float x = anchorValue.x;
        if (x != 0.0F || anchorValue.y != 0.0F) {
          matrix.preTranslate(-x, -anchorValue.y);
        }
      }
    }

    return matrix;
  }

  /**
   * Each effect is multiplied by durationUs: the translation is position times durationUs, the
   * scale is raised to the power durationUs, and rotation is multiplied by it around the anchor or
   * the origin. With durationUs 2, position (3,4) becomes (6,8) and scale 1.5 becomes 2.25. Skew
   * and the anchor translation are not applied here.
   */
  public final Matrix getMatrixAt(float durationUs) {
    PointF point = null;
    PointF position = this.position == null ? null : (PointF) this.position.getValue();
    ScaleXY scale = this.scale == null ? null : (ScaleXY) this.scale.getValue();
    matrix.reset();

    if (position != null) {
      matrix.preTranslate(position.x * durationUs, position.y * durationUs);
    }

    if (scale != null) {
      double powX = Math.pow(scale.scaleX, (double) durationUs);
      double powY = Math.pow(scale.scaleY, (double) durationUs);
      matrix.preScale((float) powX, (float) powY);
    }

    if (rotation != null) {
      float rotation = (Float) this.rotation.getValue();
      if (anchor != null) {
        point = (PointF) anchor.getValue();
      }
      float pivotX = point == null ? 0f : point.x;
      float pivotY = point == null ? 0f : point.y;
      matrix.preRotate(rotation * durationUs, pivotX, pivotY);
    }

    return matrix;
  }
}
