// Stands in for Compose UI's text input service: the view that the input connection is made for.
package unnamed;

import android.view.View;

public class InputViewHost {
    public final View view;

    public InputViewHost(View view) {
        this.view = view;
    }
}
