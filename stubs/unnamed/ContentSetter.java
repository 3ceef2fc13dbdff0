package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.activity.compose's ComponentActivity.setContent: composes the content in
 * the activity's ComposeView, made and set as the content view on the first call.
 */
public final class ContentSetter {
    private ContentSetter() {
    }

    public static void setContent(HostContext activity, Function2 content) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        View existing = root == null ? null : root.getChildAt(0);
        if (existing instanceof ComposeView) {
            ((ComposeView) existing).setContent(content);
            return;
        }
        ComposeView view = new ComposeView(activity);
        view.setContent(content);
        activity.setContentView(view);
    }
}
