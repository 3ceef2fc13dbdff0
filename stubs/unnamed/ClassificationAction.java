package unnamed;

import android.view.textclassifier.TextClassification;

// Stand-in for Compose foundation's text-classification menu item: the classification and which of its actions (negative: the classification itself).
public final class ClassificationAction extends ClassificationItem {
    public final TextClassification classification;
    public final int index;

    public ClassificationAction(TextClassification classification, int index) {
        this.classification = classification;
        this.index = index;
    }
}
