/*
 * Builds a ColorStateList from a selector XML resource. Each item yields a state spec and a color.
 * The color may come from a nested color resource, and it may then be adjusted by an optional
 * alpha multiplier and an optional target L* (CIE lightness). createFromXml only positions the
 * parser on the root tag; parseColorStateList walks the item tags, grows two parallel arrays and
 * trims them to the item count at the end. A lightness change uses a CAM16 search that keeps the
 * hue and lowers chroma until a matching color is found.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListParser {
    /**
     * Holds one TypedValue per thread, reused by every resource lookup on that thread instead of
     * allocating one per item.
     */
    public static final ThreadLocal TYPED_VALUE_CACHE = new ThreadLocal();

    public static ColorStateList createFromXml(Resources resources, XmlResourceParser xmlResourceParser, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        int next;
        AttributeSet asAttributeSet = Xml.asAttributeSet(xmlResourceParser);
        // Skips everything before the first START_TAG (2). Reaching END_DOCUMENT (1) first means
        // the file has no element, and it is rejected.
        do {
            next = xmlResourceParser.next();
            if (next == 2) {
                break;
            }
        } while (next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        return parseColorStateList(resources, xmlResourceParser, asAttributeSet, theme);
    }

    public static ColorStateList parseColorStateList(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        String name = xmlPullParser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items must be direct children of the selector. innerDepth is the selector's depth plus
        // one, and the loop ends at END_DOCUMENT or at an END_TAG shallower than that, which is
        // the selector's own closing tag.
        int innerDepth = xmlPullParser.getDepth() + 1;
        // These are parallel arrays: stateSpecs[i] pairs with colors[i]. Both start with 20 slots
        // and are cut to the exact count before the list is built.
        Object[] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int count = 0;
        while (true) {
            int type = xmlPullParser.next();
            if (type == 1) {
                break;
            }
            int depth = xmlPullParser.getDepth();
            if (depth < innerDepth && type == 3) {
                break;
            }
            // Only item tags are used; other tags at that depth, and anything nested deeper, are
            // skipped.
            if (type == 2 && depth <= innerDepth && xmlPullParser.getName().equals("item")) {
                int[] attrs = StyleableAttrs.colorStateListItem;
                // With a theme, theme attribute references in the item are resolved; without one,
                // the attributes are read from resources alone.
                TypedArray obtainAttributes = theme == null ? resources.obtainAttributes(attributeSet, attrs) : theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
                int resourceId = obtainAttributes.getResourceId(0, -1);
                int color;
                // A resource reference at index 0 is resolved first. If its type is outside 28..31
                // (TypedValue's color-int types), it is parsed as a nested color state list and
                // that list's default color is used. If the parse throws, or the value is a plain
                // color, getColor supplies the color with a fixed fallback.
                if (resourceId != -1) {
                    ThreadLocal threadLocal = TYPED_VALUE_CACHE;
                    TypedValue typedValue = (TypedValue) threadLocal.get();
                    if (typedValue == null) {
                        typedValue = new TypedValue();
                        threadLocal.set(typedValue);
                    }
                    resources.getValue(resourceId, typedValue, true);
                    int valueType = typedValue.type;
                    if (valueType < 28 || valueType > 31) {
                        try {
                            color = createFromXml(resources, resources.getXml(resourceId), theme).getDefaultColor();
                        } catch (Exception e) {
                            color = obtainAttributes.getColor(0, -65281);
                        }
                    } else {
                        color = obtainAttributes.getColor(0, -65281);
                    }
                } else {
                    color = obtainAttributes.getColor(0, -65281);
                }
                // Index 1 takes precedence over index 3 for the alpha multiplier; with neither
                // present, the multiplier is 1.0 and alpha stays as it is.
                float alphaMod;
                if (obtainAttributes.hasValue(1)) {
                    alphaMod = obtainAttributes.getFloat(1, 1.0f);
                } else if (obtainAttributes.hasValue(3)) {
                    alphaMod = obtainAttributes.getFloat(3, 1.0f);
                } else {
                    alphaMod = 1.0f;
                }
                float lStar;
                // Index 2 is read for L* only on SDK 31 and up, and only when present; otherwise
                // index 4 is read. The default of -1 lies outside 0..100, so it means no lightness
                // change.
                if (Build.VERSION.SDK_INT >= 31 && obtainAttributes.hasValue(2)) {
                    lStar = obtainAttributes.getFloat(2, -1.0f);
                } else {
                    lStar = obtainAttributes.getFloat(4, -1.0f);
                }
                // Recycled once every indexed value has been read; from here on, attributeSet is
                // read directly.
                obtainAttributes.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] stateSpec = new int[attributeCount];
                int stateCount = 0;
                // Each remaining attribute of the item becomes a state: its resource id when the
                // value is true, or the negated id when false. Example: state_pressed="false" adds
                // minus the state_pressed id. Color, alpha and the two other listed ids are
                // skipped.
                for (int i = 0; i < attributeCount; i++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(i);
                    if (attributeNameResource != android.R.attr.color && attributeNameResource != android.R.attr.alpha
                            && attributeNameResource != 2130903088 && attributeNameResource != 2130903724) {
                        int nextStateCount = stateCount + 1;
                        if (!attributeSet.getAttributeBooleanValue(i, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        stateSpec[stateCount] = attributeNameResource;
                        stateCount = nextStateCount;
                    }
                }
                // Keeps only the first stateCount entries, dropping the slots that skipped
                // attributes left unused.
                int[] trimStateSet = StateSet.trimStateSet(stateSpec, stateCount);
                boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
                if (alphaMod != 1.0f || hasLStar) {
                    // Alpha is scaled, rounded half up and clamped to 0..255. Example: alpha 200
                    // with alphaMod 0.5 gives (int)(100 + 0.5) = 100; alphaMod 2 gives 400, which
                    // is clamped to 255.
                    int alpha = (int) (Color.alpha(color) * alphaMod + 0.5f);
                    int constrainedAlpha;
                    if (alpha < 0) {
                        constrainedAlpha = 0;
                    } else {
                        constrainedAlpha = 255;
                        if (alpha <= 255) {
                            constrainedAlpha = alpha;
                        }
                    }
                    // Search for a color with the requested L* that keeps the hue and as much chroma as possible
                    search:
                    if (hasLStar) {
                        Cam16Color fromInt = Cam16Color.fromInt(color);
                        float hue = fromInt.hue;
                        float chroma = fromInt.chroma;
                        ViewingConditions viewingConditions = ViewingConditions.STANDARD;
                        // Near-grey colors (chroma below 1) and targets that round to 0 or 100
                        // skip the search and take ColorUtils.fromLightness directly.
                        if (!(chroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                            float clampedHue;
                            if (hue < 0.0f) {
                                clampedHue = 0.0f;
                            } else {
                                clampedHue = Math.min(360.0f, hue);
                            }
                            float lowChroma = 0.0f;
                            float testChroma = chroma;
                            boolean firstPass = true;
                            Cam16Color best = null;
                            // The outer loop bisects chroma: lowChroma rises to each tested chroma
                            // that matched, and chroma falls to each one that failed. It stops
                            // once the two are within 0.4 of each other.
                            while (Math.abs(lowChroma - chroma) >= 0.4f) {
                                float bestLStarDiff = 1000.0f;
                                float highJ = 100.0f;
                                float lowJ = 0.0f;
                                float bestDeltaE = 1000.0f;
                                Cam16Color candidate = null;
                                // The inner loop bisects CAM16 J over 0..100 at a fixed hue and
                                // testChroma. It steers by whether the resulting color's L* is
                                // below or above the target, and stops when the J interval is 0.01
                                // wide.
                                while (Math.abs(lowJ - highJ) > 0.01f) {
                                    float midJ = (highJ - lowJ) / 2.0f + lowJ;
                                    int argb = Cam16Color.fromJch(midJ, testChroma, clampedHue).toInt(ViewingConditions.STANDARD);
                                    float red = ColorUtils.linearize(Color.red(argb));
                                    float green = ColorUtils.linearize(Color.green(argb));
                                    float blue = ColorUtils.linearize(Color.blue(argb));
                                    // L* comes from relative luminance Y: the Y row of RGB_TO_XYZ
                                    // is applied to the linearized channels and divided by 100.
                                    // The CIE linear segment is used below 0.008856452 and the
                                    // cube-root curve above it.
                                    float[] yRow = ColorUtils.RGB_TO_XYZ[1];
                                    float redPart = red * yRow[0];
                                    float redGreenPart = green * yRow[1] + redPart;
                                    float y = (blue * yRow[2] + redGreenPart) / 100.0f;
                                    float computedLStar;
                                    if (y <= 0.008856452f) {
                                        computedLStar = y * 903.2963f;
                                    } else {
                                        computedLStar = (float) Math.cbrt(y) * 116.0f - 16.0f;
                                    }
                                    float lStarDiff = Math.abs(lStar - computedLStar);
                                    // A match within 0.2 of the target L* is accepted only if
                                    // re-expressing it at its own J and chroma, with the requested
                                    // hue, lands within a CAM16-UCS distance of 1. This rejects
                                    // matches that drifted away from the requested hue.
                                    if (lStarDiff < 0.2f) {
                                        Cam16Color found = Cam16Color.fromInt(argb);
                                        Cam16Color reference = Cam16Color.fromJch(found.lightnessJ, found.chroma, clampedHue);
                                        float deltaJ = found.jPrime - reference.jPrime;
                                        float deltaA = found.aPrime - reference.aPrime;
                                        float deltaB = found.bPrime - reference.bPrime;
                                        float deltaE = (float) (Math.pow(Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)),
                                                0.63) * 1.41);
                                        if (deltaE <= 1.0f) {
                                            bestDeltaE = deltaE;
                                            bestLStarDiff = lStarDiff;
                                            candidate = found;
                                        }
                                    }
                                    // Both bests start at 1000, so this early exit happens only
                                    // after an exact hit, with zero L* difference and zero
                                    // distance, has been recorded.
                                    if (bestLStarDiff == 0.0f && bestDeltaE == 0.0f) {
                                        break;
                                    }
                                    if (computedLStar < lStar) {
                                        lowJ = midJ;
                                    } else {
                                        highJ = midJ;
                                    }
                                }
                                // The first pass tries the full original chroma and returns at
                                // once on success. Later passes keep any match as best and raise
                                // lowChroma, or lower chroma on failure, then test the midpoint.
                                // Example: chroma 40 fails, 20 matches, 30 fails, then 25 is
                                // tested.
                                if (firstPass) {
                                    if (candidate != null) {
                                        color = candidate.toInt(viewingConditions);
                                        break search;
                                    }
                                    testChroma = (chroma - lowChroma) / 2.0f + lowChroma;
                                    firstPass = false;
                                } else {
                                    if (candidate == null) {
                                        chroma = testChroma;
                                    } else {
                                        best = candidate;
                                        lowChroma = testChroma;
                                    }
                                    testChroma = (chroma - lowChroma) / 2.0f + lowChroma;
                                }
                            }
                            // No pass after the first found a match, so the color is taken from
                            // lightness alone.
                            if (best == null) {
                                color = ColorUtils.fromLightness(lStar);
                            } else {
                                color = best.toInt(viewingConditions);
                            }
                        } else {
                            color = ColorUtils.fromLightness(lStar);
                        }
                    }
                    // Whatever the lightness step chose, its top byte is replaced by the alpha
                    // computed from the original color.
                    color = 0xffffff & color | constrainedAlpha << 24;
                }
                int newCount = count + 1;
                int newSize = 8;
                // New capacity is 8 when count is 4 or less, otherwise twice count. With the
                // initial 20 slots, growth first happens at the 21st item and gives 40 slots.
                if (newCount > colors.length) {
                    int[] grownColors = new int[count <= 4 ? 8 : count * 2];
                    System.arraycopy(colors, 0, grownColors, 0, count);
                    colors = grownColors;
                }
                colors[count] = color;
                if (newCount > stateSpecs.length) {
                    // Array.newInstance keeps the int[] component type, so the final arraycopy
                    // into int[][] stays type-compatible.
                    Class componentType = stateSpecs.getClass().getComponentType();
                    if (count > 4) {
                        newSize = count * 2;
                    }
                    Object[] grownSpecs = (Object[]) Array.newInstance(componentType, newSize);
                    System.arraycopy(stateSpecs, 0, grownSpecs, 0, count);
                    stateSpecs = grownSpecs;
                }
                stateSpecs[count] = trimStateSet;
                count = newCount;
            }
        }
        // Exact-length copies, so ColorStateList gets no unused trailing slots.
        int[] finalColors = new int[count];
        int[][] finalStateSpecs = new int[count][];
        System.arraycopy(colors, 0, finalColors, 0, count);
        System.arraycopy(stateSpecs, 0, finalStateSpecs, 0, count);
        return new ColorStateList(finalStateSpecs, finalColors);
    }
}
