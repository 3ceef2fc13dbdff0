/*
 * Runs one of three login-screen actions on NativeLoginViewModel, chosen by kind: recording a
 * cancellation message, resetting the UI state, or starting carrier authentication through a
 * shared AuthnHelperAgent whose result goes to a DispatchWrapper.
 */
package unnamed;

import cn.norvavio.ainote.R;
import cn.norvavio.moffice.main.cmcc.AuthnHelperAgent;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NativeLoginAction implements Function0 {
    public final NativeLoginViewModel receiver;
    public final int kind;

    public NativeLoginAction(NativeLoginViewModel nativeLoginViewModel, int i) {
        this.kind = i;
        this.receiver = nativeLoginViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableStateFlow error = this.receiver.selectedUser;
                ErrorMessage message = new ErrorMessage(R.string.login_cancelled);
                error.getClass();
                // compareAndSet from null records the cancellation message only while no value is
                // set, so an existing value is never overwritten.
                error.compareAndSet(null, message);
                return Unit.INSTANCE;
            }
            case 1:
                NativeLoginViewModel.updateUiState(this.receiver, false, false, null, 5);
                return Unit.INSTANCE;
            default:
                Logger3.info("NativeLoginScreen", "startCarrierAuth 开始");
                // The UI state is updated and selectedUser cleared before the agent is used, so
                // the old value is gone even if starting fails.
                NativeLoginViewModel.updateUiState(this.receiver, true, false, null, 4);
                this.receiver.selectedUser.setValue(null);
                try {
                    // the agent is created once and then shared
                    AuthnHelperAgent agent = AuthAgentHolder.agent;
                    if (agent == null) {
                        agent = new AuthnHelperAgent();
                        AuthAgentHolder.agent = agent;
                    }
                    agent.loginAuth(new DispatchWrapper(3, this.receiver));
                } catch (Exception e) {
                    Logger3.error("NativeLoginScreen", "CMCC 初始化失败", e);
                    NativeLoginViewModel.updateUiState(this.receiver, false, true, null, 4);
                }
                return Unit.INSTANCE;
        }
    }
}
