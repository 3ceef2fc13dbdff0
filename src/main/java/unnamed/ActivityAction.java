package unnamed;

import android.content.Intent;
import android.net.Uri;

import cn.norvavio.ainote.ui.AppActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A one-argument action on the activity; kind 21 opens a link outside the app. */
public final class ActivityAction implements Function1 {
    public final int kind;
    public final AppActivity activity;

    public ActivityAction(int kind, AppActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) url)));
        return Unit.INSTANCE;
    }
}
