// Stands in for Compose foundation's API-level helper around TextClassificationContext.
package unnamed;

import android.view.textclassifier.TextClassificationContext;

public final class TextClassifierHelper {
    private TextClassifierHelper() {
    }

    public static void noop() {
    }

    public static TextClassificationContext.Builder contextBuilder(String packageName, String widgetType) {
        return new TextClassificationContext.Builder(packageName, widgetType);
    }
}
