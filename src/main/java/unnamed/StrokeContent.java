/*
 * Strokes the paths gathered from sibling contents with an animated paint, applying opacity,
 * width, dash pattern, blur, shadow and trim ranges. The constructor turns each animatable value
 * into a keyframe animation, adds it to the layer and subscribes to it, so any value change
 * invalidates the drawable. setContents must run before drawing: it splits the preceding path
 * providers into groups, each tied to a type-2 trim or to a default one. drawBounds and
 * drawContent rebuild the combined path from those groups on every call, reusing the same Path,
 * PathMeasure and RectF fields.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Base content that strokes groups of paths, optionally dashed, blurred and trimmed.
 */
public abstract class StrokeContent implements ValueChangeListener, LottieContent, DrawingLayer {
    /**
     * These are scratch objects reused on every draw: path holds a combined group, tempPath holds
     * one provider being trimmed, and pathMeasure measures either.
     */
    public final PathMeasure pathMeasure;
    public final Path path;
    public final Path tempPath;
    public final RectF bounds;

    public final AnimatedDrawable drawable;
    public final ContentLayer layer;
    public final ContentPaint paint;

    /**
     * Holds the PathGroup entries built by setContents; each holds providers plus the trim applied
     * to them, which may be null.
     */
    public final ArrayList groups;
    /**
     * Holds one animation per dash pattern entry, in pattern order, alternating drawn lengths and
     * gaps as clamped in drawContent.
     */
    public final ArrayList dashes;

    public final KeyframeAnimation opacityAnimation;
    public final KeyframeAnimation widthAnimation;

    public KeyframeAnimation blurAnimation;

    public final KeyframeAnimation dashOffsetAnimation;

    /**
     * Holds the radius used on the previous draw; it starts at 0, so the first non-zero radius
     * always sets a filter.
     */
    public float lastBlurRadius;
    
    public final float[] dashArray;

    public StrokeContent(
            AnimatedDrawable drawable,
            ContentLayer layer,
            Paint.Cap cap,
            Paint.Join join,
            float miterLimit,
            AnimatableIntValue opacity,
            AnimatableFloatValue width,
            ArrayList dashPattern,
            AnimatableFloatValue offset) {
        pathMeasure = new PathMeasure();
        path = new Path();
        tempPath = new Path();

        bounds = new RectF();
        groups = new ArrayList<>();
        paint = new ContentPaint(1, 0);
        lastBlurRadius = 0f;
        this.drawable = drawable;
        this.layer = layer;
        // The paint is fixed to stroke style with the given cap, join and miter; only alpha,
        // width, path effect and mask filter change per draw.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);

        this.opacityAnimation = (KeyframeAnimation) opacity.createAnimation();
        this.widthAnimation = width.createAnimation();
        if (offset == null) {
            dashOffsetAnimation = null;
        } else {
            dashOffsetAnimation = offset.createAnimation();
        }
        // dashArray is sized once to the pattern length and refilled on every draw, so the pattern
        // length stays fixed for this instance.
        dashes = new ArrayList<>(dashPattern.size());
        dashArray = new float[dashPattern.size()];
        for (int i = 0; i < dashPattern.size(); i++) {
            dashes.add(((AnimatableFloatValue) dashPattern.get(i)).createAnimation());
        }
        // Each animation is both added to the layer and subscribed to, so a change in any of them
        // reaches onValueChanged and redraws.
        layer.addAnimation(opacityAnimation);
        layer.addAnimation(widthAnimation);
        for (int i = 0; i < dashes.size(); i++) {
            layer.addAnimation((BaseAnimation) dashes.get(i));
        }
        if (dashOffsetAnimation != null) {
            layer.addAnimation(dashOffsetAnimation);
        }

        opacityAnimation.addUpdateListener(this);
        widthAnimation.addUpdateListener(this);
        for (int i = 0; i < dashPattern.size(); i++) {
            ((BaseAnimation) dashes.get(i)).addUpdateListener(this);
        }
        if (dashOffsetAnimation != null) {
            dashOffsetAnimation.addUpdateListener(this);
        }

        // Blur is animated only when the layer has a blur effect; otherwise blurAnimation stays
        // null and drawContent leaves the mask filter untouched.
        if (layer.getBlurEffect() != null) {
            blurAnimation = ((AnimatableFloatValue) layer.getBlurEffect().blurriness).createAnimation();
            blurAnimation.addUpdateListener(this);
            layer.addAnimation(blurAnimation);
        }
    }

    @Override
    public final void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List importantContent, List contentsBefore) {
        
        // Scans the important contents from last to first, so when several type-2 trims exist the
        // one with the lowest index wins. It becomes the default trim for paths with no trim of
        // their own, and this content listens to it.
        TrimPathContent trimPathContentBefore = null;
        for (int i = importantContent.size() - 1; i >= 0; i--) {
            LottieContent content = (LottieContent) importantContent.get(i);
            
            if (content instanceof TrimPathContent
                    && ((TrimPathContent) content).type == 2) {
                trimPathContentBefore = (TrimPathContent) content;
            }
        }
        if (trimPathContentBefore != null) {
            trimPathContentBefore.addListener(this);
        }

        // Walks contentsBefore backwards. Each type-2 trim closes the group in progress and starts
        // a new one it trims, and each PathProvider joins the current group, created with the
        // default trim if none exists yet. For example, [pathA, trimT, pathB] yields groups
        // [default{pathB}, trimT{pathA}].
        PathGroup currentPathGroup = null;
        for (int i = contentsBefore.size() - 1; i >= 0; i--) {
            LottieContent content = (LottieContent) contentsBefore.get(i);
            if (content instanceof TrimPathContent
                    && ((TrimPathContent) content).type == 2) {
                TrimPathContent path = (TrimPathContent) content;
                if (currentPathGroup != null) {
                    groups.add(currentPathGroup);
                }
                currentPathGroup = new PathGroup(path);
                path.addListener(this);
            } else if (content instanceof PathProvider) {
                if (currentPathGroup == null) {
                    currentPathGroup = new PathGroup(trimPathContentBefore);
                }
                currentPathGroup.paths.add((PathProvider) content);
            }
        }
        if (currentPathGroup != null) {
            groups.add(currentPathGroup);
        }
    }

    @Override
    public final void drawBounds(RectF outBounds,
                                 Matrix parentMatrix,
                                 boolean applyParents) {
        // Combines every group's paths, mapped through parentMatrix, into the shared path; trim
        // ranges are ignored, so the bounds cover the untrimmed paths.
        path.reset();
        for (int i = 0; i < groups.size(); i++) {
            PathGroup pathGroup = (PathGroup) groups.get(i);
            for (int j = 0; j < pathGroup.paths.size(); j++) {
                path.addPath(((PathProvider) pathGroup.paths.get(j)).toPath(), parentMatrix);
            }
        }
        path.computeBounds(bounds, false);

        
        // Half the stroke width is added on each side because the stroke straddles the outline.
        // For example, path bounds 0..10 with width 4 become -2..12, and the extra 1 below makes
        // them -3..13.
        float width = widthAnimation.getFloatValue();
        
        bounds.set(bounds.left - width / 2, bounds.top - width / 2, bounds.right + width / 2,
                bounds.bottom + width / 2);
        outBounds.set(bounds);
        
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1,
                outBounds.bottom + 1);
    }

    @Override
    public void drawContent(Canvas canvas,
                            Matrix parentMatrix,
                            int previousAlpha,
                            ShadowEffect shadow) {
        
        // dotHelper is a shared scratch array from PathUtils, overwritten here; only whether the
        // mapped x values or the mapped y values coincide matters.
        float[] dotHelper = (float[]) PathUtils.extraPathCache.get();
        dotHelper[0] = 0;
        dotHelper[1] = 0;
        dotHelper[2] = 37394.73f;
        //noinspection SuspiciousNameCombination
        dotHelper[3] = 39575.234f;
        parentMatrix.mapPoints(dotHelper);
        if (dotHelper[0] == dotHelper[2]
                || dotHelper[1] == dotHelper[3]) {
            // the matrix collapses the drawing to a line or a point
            return;
        }
        // Opacity is a percentage scaled onto the incoming alpha: opacity 50 with previousAlpha
        // 200 gives 0.5 and alpha 100, which is then clamped.
        float alphaFloat = (float) ((Integer) opacityAnimation.getValue()).intValue() / 100f;
        int alpha = (int) (previousAlpha * alphaFloat);
        paint.setAlpha(AlphaUtils.clamp(alpha));
        paint.setStrokeWidth(widthAnimation.getFloatValue());

        // Stops before dashes, blur and any canvas work when the animated width is zero or
        // negative.
        if (paint.getStrokeWidth() <= 0) {
            
            return;
        }

        // The dash pattern is rebuilt each draw from the current animated values; when dashes is
        // empty no path effect is set here.
        if (!dashes.isEmpty()) {
            for (int i = 0; i < dashes.size(); i++) {
                float dashLength = ((Float) ((BaseAnimation) dashes.get(i)).getValue());
                
                
                
                // Even entries are drawn lengths, clamped to at least 1, and odd entries are gaps,
                // clamped to at least 0.1; e.g. values [0, 0, 5, 2] become [1, 0.1, 5, 2].
                if (i % 2 == 0) {
                    if (dashLength < 1f) {
                        dashLength = 1f;
                    }
                } else {
                    if (dashLength < 0.1f) {
                        dashLength = 0.1f;
                    }
                }
                dashArray[i] = dashLength;
            }
            // Without an offset animation the pattern starts at offset 0.
            float offset = dashOffsetAnimation == null ? 0f : ((Float) dashOffsetAnimation.getValue());
            paint.setPathEffect(new DashPathEffect(dashArray, offset));
        }

        if (blurAnimation != null) {
            float radius = (Float) blurAnimation.getValue();
            // A zero radius removes the mask filter, while a radius equal to lastBlurRadius leaves
            // the paint's current filter in place.
            if (radius == 0f) {
                paint.setMaskFilter(null);
            } else if (radius != lastBlurRadius) {
                // the layer keeps the last filter so that an unchanged radius reuses it
                BlurMaskFilter blurMaskFilter;
                if (layer.blurMaskFilterRadius == radius) {
                    blurMaskFilter = layer.blurMaskFilter;
                } else {
                    // The filter is built with half the animated radius, e.g. radius 10 gives a
                    // blur of 5.
                    blurMaskFilter = layer.blurMaskFilter = new BlurMaskFilter(radius / 2f, BlurMaskFilter.Blur.NORMAL);
                    layer.blurMaskFilterRadius = radius;
                }
                paint.setMaskFilter(blurMaskFilter);
            }
            // The radius is recorded even when 0, so a later non-zero value differs and sets a new
            // filter.
            lastBlurRadius = radius;
        }
        if (shadow != null) {
            // The shadow gets this content's own opacity on a 0–255 scale, without previousAlpha;
            // opacity 50 gives 127.
            shadow.applyTo((int) (255 * alphaFloat), paint);
        }
        // The matrix is applied to the canvas rather than the paths, so paths are drawn in local
        // coordinates until restore at the end.
        canvas.save();
        canvas.concat(parentMatrix);
        for (int i = 0; i < groups.size(); i++) {
            PathGroup pathGroup = (PathGroup) groups.get(i);

            if (pathGroup.trimPath != null) {
                
                path.reset();
                // Providers are added in reverse list order, the same order the trimmed pass below
                // walks them in.
                for (int j = pathGroup.paths.size() - 1; j >= 0; j--) {
                    path.addPath(((PathProvider) pathGroup.paths.get(j)).toPath());
                }
                // Trim start and end are percentages and offset is in degrees, so each is turned
                // into a fraction: start 20, end 60 and offset 90 give 0.2, 0.6 and 0.25.
                float animStart = (Float) pathGroup.trimPath.start.getValue() / 100;
                float animEnd = (Float) pathGroup.trimPath.end.getValue() / 100;
                float animOffset = (Float) pathGroup.trimPath.offset.getValue() / 360;

                // A nearly full range, with start below 1% and end above 99%, draws the whole
                // combined path without measuring it.
                if (animStart < 0.01f && animEnd > 0.99f) {
                    
                    canvas.drawPath(path, paint);
                    continue;
                }

                pathMeasure.setPath(path, false);

                // getLength covers only the current contour, so the loop adds every further
                // contour to get the whole group's length.
                float totalLength = pathMeasure.getLength();
                while (pathMeasure.nextContour()) {
                    totalLength += pathMeasure.getLength();
                }
                // The offset shifts both ends: totalLength 100, start 0.2, end 0.9 and offset 0.25
                // give startLength 45 and endLength 115, which runs past the end.
                float offsetLength = totalLength * animOffset;
                float startLength = (animStart * totalLength) + offsetLength;
                float endLength = (animEnd * totalLength) + offsetLength;
                
                // Keeps the span under one full length: startLength 45 and endLength 150 with
                // totalLength 100 give 144.
                endLength = Math.min(endLength, (startLength + totalLength) - 1f);

                // The second pass measures each provider alone, and currentLength is where that
                // provider begins along the combined length.
                float currentLength = 0f;
                for (int j = pathGroup.paths.size() - 1; j >= 0; j--) {
                    Path contourPath = ((PathProvider) pathGroup.paths.get(j)).toPath();
                    // Trimming is applied to the tempPath copy, never to the path the provider
                    // returned.
                    tempPath.set(contourPath);
                    pathMeasure.setPath(tempPath, false);
                    float length = pathMeasure.getLength();

                    if (endLength > totalLength
                            && endLength - totalLength < currentLength + length
                            && currentLength < endLength - totalLength) {
                        // the trimmed range wraps around past the end of the whole path
                        float startValue = startLength > totalLength ? (startLength - totalLength) / length : 0f;
                        float endValue = Math.min((endLength - totalLength) / length, 1f);
                        PathUtils.trimPath(tempPath, startValue, endValue, 0f);
                        canvas.drawPath(tempPath, paint);
                        
                    } else if (currentLength + length < startLength
                               || currentLength > endLength) {
                        // this segment lies outside the trimmed range
                    } else if (currentLength + length <= endLength && startLength < currentLength) {
                        // The provider lies wholly inside the range, so it is drawn untrimmed.
                        canvas.drawPath(tempPath, paint);
                        
                    } else {
                        // The provider overlaps one end of the range, so it is cut to fractions of
                        // its own length. For example, with two providers of length 50 and range
                        // 20..60, the first is trimmed to 0.4..1 and the second to 0..0.2.
                        PathUtils.trimPath(tempPath,
                                startLength < currentLength ? 0f : (startLength - currentLength) / length,
                                endLength > currentLength + length ? 1f : (endLength - currentLength) / length, 0f);
                        canvas.drawPath(tempPath, paint);
                    }
                    currentLength += length;
                }
            } else {
                
                // An untrimmed group draws all its providers as one combined path.
                path.reset();
                for (int j = pathGroup.paths.size() - 1; j >= 0; j--) {
                    path.addPath(((PathProvider) pathGroup.paths.get(j)).toPath());
                }
                canvas.drawPath(path, paint);
            }
        }
        // Undoes the save made before concat, removing parentMatrix from the canvas.
        canvas.restore();
    }
}
