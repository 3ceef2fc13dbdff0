package unnamed;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class VerifyViewModel extends ViewModel {
    public final VerifyRepository repository;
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
        } while (!current.compareAndSet(value = current.getValue(), VerifyUiState.copy((VerifyUiState) value, null, null, false, false, 0, 2131755499, null, 95)));
        return false;
    }

    /** The event that tells the screen the login is done. */
    public static final Object LOGIN_DONE = kotlin.Unit.INSTANCE;

    /** The send-code button: checks the phone number (an invalid one records its error). */
    public final void sendCode() {
        checkPhone(((VerifyUiState) state.getValue()).phone);
    }

    /** The login button: checks the phone number; the code check belongs to the repository, which has no calls yet. */
    public final void verifyLogin() {
        checkPhone(((VerifyUiState) state.getValue()).phone);
    }

    public VerifyViewModel(VerifyRepository repository, SdkConfig config) {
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
