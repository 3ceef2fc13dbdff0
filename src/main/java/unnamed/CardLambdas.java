package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of AppUiUtils.UpdateLinkScope (as a Function2), or the card content of
 * AppUiUtils.OptionCard (as a Function3): the profile row with avatar, title and subtitle, and the
 * account security row. The arity it is built with is the one it answers to as a lambda.
 */
public final class CardLambdas extends Lambda implements Function2, Function3 {
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final Object fifth;
    private final int changed;

    public CardLambdas(ParsedInfo info, String url, WebController controller, Function1 onUpdate, Modifier modifier, int changed) {
        super(2);
        this.first = info;
        this.second = url;
        this.third = controller;
        this.fourth = onUpdate;
        this.fifth = modifier;
        this.changed = changed;
    }

    public CardLambdas(String title, Object avatar, String subtitle, Function0 onClick, Function0 onAvatarClick) {
        super(3);
        this.first = title;
        this.second = avatar;
        this.third = subtitle;
        this.fourth = onClick;
        this.fifth = onAvatarClick;
        this.changed = 0;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppUiUtils.UpdateLinkScope((ParsedInfo) first, (String) second, (WebController) third, (Function1) fourth, (Modifier) fifth,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        if ((((Integer) changed) & 17) == 16 && c.getSkipping()) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        AppUiUtils.ProfileRow((String) first, second, (String) third, (Function0) fourth, c, 0);
        SettingRows.featureRow(new SettingsFeatureMenuSpec(cn.norvavio.ainote.R.string.settings_account_security, SettingsFeatureAction.ACCOUNT_SECURITY, false),
                null, (Function0) fifth, c);
        return Unit.INSTANCE;
    }
}
