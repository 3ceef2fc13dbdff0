/*
 * Edit command that sets an EditBuffer's selection from start and end, with equality, hash and
 * text form over both ends.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class SetSelectionCommand implements EditCommand {

    public final int end;

    public final int start;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void apply(EditBuffer editBuffer) {
        // Both ends are clamped to [0, buffer length] and then ordered, so setSelection always
        // receives the smaller index first. Example: with length 5, start 8 and end 2 clamp to 5
        // and 2, and the selection is set from 2 to 5; equal ends are passed through unchanged.
        int coerceIn = RangesKt.coerceIn(this.start, 0, editBuffer.buffer.length());
        int coerceIn2 = RangesKt.coerceIn(this.end, 0, editBuffer.buffer.length());
        if (coerceIn < coerceIn2) {
            editBuffer.setSelection(coerceIn, coerceIn2);
        } else {
            editBuffer.setSelection(coerceIn2, coerceIn);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand setSelectionCommand = (SetSelectionCommand) obj;
        return this.start == setSelectionCommand.start && this.end == setSelectionCommand.end;
    }

    @Override
    public final int hashCode() {
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendIntAndClose(new StringBuilder("SetSelectionCommand(start=").append(this.start).append(", end="), this.end, ')');
    }
}
