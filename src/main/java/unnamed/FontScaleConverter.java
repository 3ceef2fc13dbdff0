/*
 * Converts values between two parallel float curves by handing them to
 * TextHelper.interpolateCurve. convertForward and convertBackward call the same helper with the
 * two arrays swapped. equals, hashCode and toString all work on array contents.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleConverter implements FloatConverter {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        // The arrays are read as parallel, so they must be the same length and not empty. For
        // example, lengths 3 and 4, or 0 and 0, are rejected.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            CoroutineErrors.throwIllegalArgument("Array lengths must match and be nonzero");
            // Ends the branch either way: if the call above returns, throw null raises a
            // NullPointerException, so no object is built from bad arrays.
            throw null;
        }
        // The arrays are stored as given and not copied, so later writes to them change both
        // conversions and the hash.
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public final float convertForward(float value) {
        return TextHelper.interpolateCurve(value, this.toDpValues, this.fromSpValues);
    }

    @Override
    public final float convertBackward(float value) {
        return TextHelper.interpolateCurve(value, this.fromSpValues, this.toDpValues);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof FontScaleConverter other2)) {
            return false;
        }
        return Arrays.equals(this.fromSpValues, other2.fromSpValues) && Arrays.equals(this.toDpValues, other2.toDpValues);
    }

    public final int hashCode() {
        // Combines the two content hashes with the multiplier 31, which keeps hashCode consistent
        // with equals.
        return (Arrays.hashCode(this.fromSpValues) * 31) + Arrays.hashCode(this.toDpValues);
    }

    public final String toString() {
        String arrays = Arrays.toString(this.fromSpValues);
        String arrays2 = Arrays.toString(this.toDpValues);
        return "FontScaleConverter{fromSpValues=" + arrays + ", toDpValues=" + arrays2 + "}";
    }
}
