// Stands in for a progress drawable library's target: the progress, whether it is complete, and the drawable to redraw.
package unnamed;

import android.graphics.drawable.Drawable;

public class ProgressTarget {
    public final Progress progress = new Progress();
    public boolean completed;
    public Drawable drawable;

    public static class Progress {
        public float value;

        public float getProgress() {
            return value;
        }
    }
}
