package unnamed;

import cn.norvavio.ainote.R;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class VerifyViewModel extends ViewModel {
    public final BindPhoneApi repository;
    /** Whom the bind-phone page binds the phone for; set by the page. */
    public LoginTarget target;
    public final SdkConfig config;
    public final MutableStateFlow state;
    public final Channel events;
    public final Flow eventFlow;


    public Job job;
    public final StateFlow stateView;

    /**
     * Only the length is checked. Exactly 11 characters passes, anything else records an error. A
     * null number throws.
     */
    public final boolean checkPhone(String phoneNumber) {
        if (phoneNumber.length() == 11) {
            return true;
        }

        // Publish the error message into the UI state, retrying until the update wins
        MutableStateFlow current;
        Object value;
        do {
            current = this.state;
        } while (!current.compareAndSet(value = current.getValue(), VerifyUiState.copy((VerifyUiState) value, null, null, false, false, 0, R.string.phone_number_invalid, null, 95)));
        return false;
    }

    /** The event that tells the screen the login is done. */
    public static final Object LOGIN_DONE = kotlin.Unit.INSTANCE;

    /** The send-code button: checks the phone number (an invalid one records its error), then texts a code to it. */
    public final void sendCode() {
        launchBind((request, cont) -> RebindPhoneCoroutineKt.sendRegisterBindSms(target, request, this, cont));
    }

    /** The login button: checks the phone number, then has the code verified and the phone bound. */
    public final void verifyLogin() {
        launchBind((request, cont) -> RebindPhoneCoroutineKt.rebindPhoneAfterVerify(target, request, this, cont));
    }

    /** With a valid phone number and a target: marks the register in progress and launches step on the typed phone and code. */
    private void launchBind(Function2<RebindRequest, Continuation, Object> step) {
        VerifyUiState typed = (VerifyUiState) state.getValue();
        if (checkPhone(typed.phone) && target != null) {
            update(current -> RebindPhoneTypesKt.copy(current, true));
            RebindRequest request = new RebindRequest(typed.phone, typed.smsCode);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, cont) -> step.invoke(request, cont));
        }
    }

    public final void update(Function1<VerifyUiState, VerifyUiState> change) {
        StateFlowKt.update(state, change);
    }

    public VerifyViewModel(BindPhoneApi repository, SdkConfig config) {
        super();
        // The getClass calls reject null arguments with NullPointerException before any field is
        // assigned.
        repository.getClass();
        config.getClass();
        this.repository = repository;
        this.config = config;
        this.state = StateFlowKt.MutableStateFlow(new VerifyUiState("", "", false, false, 0, null, null));
        this.stateView = FlowKt.asStateFlow(this.state);
        this.events = Logger3.createChannel(-2, 6, null);
        this.eventFlow = FlowKt.receiveAsFlow(this.events);
    }
}
