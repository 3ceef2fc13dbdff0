// Stands in for appcompat's DropDownListView: a list that resolves hover state in a posted runnable.
package unnamed;

import android.content.Context;
import android.widget.ListView;

public class ListScrollView extends ListView {
    public Runnable pendingHoverRunnable;

    public ListScrollView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
