package unnamed;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The cache row's card body: the size or status label, an info button and the clear action. */
public final class DownloadRowContent implements Function3 {
    public final Function0 onRowClick;
    public final boolean enabled;
    public final String label;
    public final Function0 onInfoClick;
    public final Function0 onActionClick;

    public DownloadRowContent(Function0 onRowClick, boolean enabled, String label, Function0 onInfoClick, Function0 onActionClick) {
        this.onRowClick = onRowClick;
        this.enabled = enabled;
        this.label = label;
        this.onInfoClick = onInfoClick;
        this.onActionClick = onActionClick;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        UiKit.text(label, new ClickableElement(null, null, false, enabled, null, null, onRowClick), c);
        UiKit.text("i", new ClickableElement(null, null, false, true, null, null, onInfoClick), c);
        UiKit.text(StringResources.get(2131755820, c), new ClickableElement(null, null, false, enabled, null, null, onActionClick), c);
        return Unit.INSTANCE;
    }
}
