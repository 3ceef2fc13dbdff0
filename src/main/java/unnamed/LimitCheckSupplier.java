/*
 * Runs one of two actions for an AiSettingViewModel; the constructor used fixes which one, and
 * both return Unit. Kind 0 adds an account. It shows a limit toast when the list in state already
 * holds 10 entries and does nothing while the account switcher's state flow reads true. Otherwise
 * it starts the login activity. Kind 1 sets state to false and starts a content load in the
 * loader's scope unless a load is already under way.
 */
package unnamed;

import cn.norvavio.ainote.R;
import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

public final class LimitCheckSupplier implements Function0 {
    public final int kind;
    public final Context context;
    public final AiSettingViewModel viewModel;
    public final MutableState state;

    public LimitCheckSupplier(Context context, AiSettingViewModel aiSettingViewModel, MutableState lazyValue2) {
        this.kind = 0;
        this.context = context;
        this.viewModel = aiSettingViewModel;
        this.state = lazyValue2;
    }

    public LimitCheckSupplier(AiSettingViewModel aiSettingViewModel, MutableState lazyValue2, Context context) {
        this.kind = 1;
        this.viewModel = aiSettingViewModel;
        this.state = lazyValue2;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        MutableState lazyValue2 = this.state;
        AiSettingViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                // state must hold a List here. With 9 entries the action goes on; with 10 or more
                // it shows a Toast of duration 0, which is Toast.LENGTH_SHORT.
                int size = ((List) lazyValue2.getValue()).size();
                AccountSwitcher controller = viewModel.userInfoController;
                if (size >= 10) {
                    Toast.makeText(context, R.string.account_limit_reached, 0).show();
                    return unit;
                }
                controller.getClass();
                // The flow value must be a Boolean, and true ends the action with no feedback.
                if (((Boolean) ((StateFlow) controller.updater.stateFlow).getValue()).booleanValue()) {
                    return unit;
                }
                context.startActivity(controller.intentFactory.createLoginIntent(context, true));
                return unit;
            default:
                // state must hold a Boolean here. It is cleared before the loading check, so it is
                // cleared even when a load is already running.
                lazyValue2.setValue(Boolean.FALSE);
                ContentLoader contentLoader = viewModel.contentLoader;
                LoadRequest request = new LoadRequest(context, 1);
                contentLoader.getClass();
                MutableStateFlow mutableLiveState = contentLoader.state;
                // While a LoadingState is current, repeated calls do nothing.
                if (mutableLiveState.getValue() instanceof LoadingState) {
                    return unit;
                }
                // The loading state is set before the launch, so a call right after this one
                // already sees it.
                mutableLiveState.setValue(new LoadingState(false));
                CoroutineScope coroutineScope = contentLoader.scope;
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectionRunnable(contentLoader, request, null, 11));
                return unit;
        }
    }
}
