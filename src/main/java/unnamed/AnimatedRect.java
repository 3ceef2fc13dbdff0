/*
 * Exposes the edges of an IntRect held in a Compose MutableState as a Measurable, so composition
 * readers of left, top, right or bottom see later setRect changes. Every edge method ignores its
 * arguments and reads the current rect; name only appears in toString.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class AnimatedRect implements Measurable {
    public final String name;

    /**
     * Created with the initial rect by JsonHelper.createState; getRect casts its value back to
     * IntRect.
     */
    public final MutableState rect;
    
    public AnimatedRect(IntRect intRect, String str) {
        this.name = str;
        this.rect = JsonHelper.createState(intRect);
    }

    @Override
    public int left(Density density, LayoutDirection layoutDirection) {
        return this.getRect().left;
    }

    @Override
    public int top(Constraints constraints) {
        return this.getRect().top;
    }

    @Override
    public int right(Density density, LayoutDirection layoutDirection) {
        return this.getRect().right;
    }

    @Override
    public int bottom(Density density) {
        return this.getRect().bottom;
    }

    public final IntRect getRect() {
        return (IntRect) this.rect.getValue();
    }

    @Override
    public boolean equals(Object o) {
        AnimatedRect animatedRect;
        if (o == this) {
            return true;
        }
        if (!(o instanceof AnimatedRect)) {
            return false;
        }
        animatedRect = (AnimatedRect) o;
        // Only the current rects are compared, so two instances with different names but equal
        // rects are equal. Equality and hash follow the mutable rect, so an instance stored as a
        // hash key must not get setRect while stored.
        return StringUtils2.isEqual(getRect(), animatedRect.getRect());
    }

    public final void setRect(IntRect rect) {
        this.rect.setValue(rect);
    }

    @Override
    public int hashCode() {
        // Hashes by the current rect, matching equals.
        return java.util.Objects.hashCode(getRect());
    }

    @Override
    public String toString() {
        StringBuilder sb;

        sb = new StringBuilder();
        sb.append(name);
        sb.append("(left=");
        sb.append(getRect().left);
        sb.append(", top=");
        sb.append(getRect().top);
        sb.append(", right=");
        sb.append(getRect().right);
        sb.append(", bottom=");

        // e.g. name "box" with rect (0, 0, 10, 20) builds "box(left=0, top=0, right=10, bottom=",
        // and finishInt receives the bottom value and ')' to end it.
        return StringBuilderHelper.finishInt(sb, getRect().bottom, ')');
    }
}
