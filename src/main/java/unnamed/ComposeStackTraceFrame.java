/*
 * Holds a frame's group offset. Hashing uses only that offset, equality compares offsets through
 * StringUtils2.areEqual, and the text form also prints a fixed sourceInfo=null.
 */
package unnamed;

public final class ComposeStackTraceFrame {
    public final Integer groupOffset;

    public ComposeStackTraceFrame(SourceInfo sourceInfo, Integer num) {
        this.groupOffset = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeStackTraceFrame)) {
            return false;
        }
        ComposeStackTraceFrame composeStackTraceFrame = (ComposeStackTraceFrame) obj;
        return StringUtils2.areEqual(null, null) && StringUtils2.areEqual(this.groupOffset, composeStackTraceFrame.groupOffset);
    }

    @Override
    public final int hashCode() {
        // The source info is always null here, so only groupOffset contributes to the hash.
        return this.groupOffset == null ? 0 : this.groupOffset.hashCode();
    }

    @Override
    public final String toString() {
        // The sourceInfo part of the text is always the literal null, whatever was passed to the
        // constructor.
        return "ComposeStackTraceFrame(sourceInfo=" + ((Object) null) + ", groupOffset=" + this.groupOffset + ')';
    }
}
