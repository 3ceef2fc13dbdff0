/*
 * Wraps an XML pull parser with a bitmask of changing configurations and a path buffer whose value
 * array starts with 64 floats. getFloatAttribute reads a float only when the parser reports the
 * named attribute, and either way ORs the typed array's changing configurations into the mask.
 * Equality and hashing use the parser and the mask but not the buffer.
 */
package unnamed;

import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public final class AndroidVectorParser {
    public final XmlPullParser parser;

    public int changingConfigurations;

    public final PathBuffer buffer;

    public AndroidVectorParser(XmlResourceParser xmlResourceParser) {
        this.parser = xmlResourceParser;
        this.changingConfigurations = 0;
        PathBuffer pathBuffer = new PathBuffer();
        pathBuffer.values = new float[64];
        this.buffer = pathBuffer;
    }

    /**
     * Returns f unchanged when the attribute is absent, but the typed array's configuration bits
     * are merged in that case too.
     */
    public final float getFloatAttribute(TypedArray typedArray, String str, int i, float f) {
        if (AttributeChecks.hasAttribute(this.parser, str)) {
            f = typedArray.getFloat(i, f);
        }
        addConfigurations(typedArray.getChangingConfigurations());
        return f;
    }

    public final void addConfigurations(int i) {
        // Bits are only added here, so the mask becomes the union of every value passed in.
        this.changingConfigurations = i | this.changingConfigurations;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidVectorParser)) {
            return false;
        }
        AndroidVectorParser androidVectorParser = (AndroidVectorParser) obj;
        return StringUtils2.areEqual(this.parser, androidVectorParser.parser) && this.changingConfigurations == androidVectorParser.changingConfigurations;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.changingConfigurations) + (this.parser.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendClosed(new StringBuilder("AndroidVectorParser(xmlParser=").append(this.parser).append(", config="), this.changingConfigurations, ')');
    }
}
