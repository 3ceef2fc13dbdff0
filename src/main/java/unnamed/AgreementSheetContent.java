package unnamed;

import androidx.compose.runtime.Composer;

import cn.norvavio.ainote.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The agreement sheet's content (PrivacyDialogs.ShowAgreementContent): the privacy texts and links,
 * then the buttons to decline (the sheet's dismiss) and to agree.
 */
public final class AgreementSheetContent implements Function3 {
    public final Function0 onAgree;
    public final Function0 onDismiss;

    public AgreementSheetContent(Function0 onAgree, Function0 onDismiss) {
        this.onAgree = onAgree;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            PrivacyDialogs.PrivacyContent(0, composer);
            Buttons.textButton(StringResources.get(R.string.privacy_disagree, composer), onDismiss, RootModifier.INSTANCE, composer, 0);
            Buttons.primaryButton(StringResources.get(R.string.privacy_agree, composer), onAgree, RootModifier.INSTANCE, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
