package unnamed;

import java.util.Objects;

/**
 * What the phone verify screen shows: the phone number and SMS code typed so far, progress flags,
 * the resend countdown and an error, as a string resource or a text.
 */
public final class VerifyUiState {
    public final String phone;
    public final String smsCode;
    public final boolean loading;
    public final boolean registerInProgress;
    public final int countdown;
    public final Integer errorRes;
    public final String errorText;

    public VerifyUiState(String phone, String smsCode, boolean loading, boolean registerInProgress, int countdown, Integer errorRes, String errorText) {
        this.phone = phone;
        this.smsCode = smsCode;
        this.loading = loading;
        this.registerInProgress = registerInProgress;
        this.countdown = countdown;
        this.errorRes = errorRes;
        this.errorText = errorText;
    }

    /** A copy with the given values; each set bit of keep (bit 0 for phone, on to bit 6) keeps the state's own value. */
    public static VerifyUiState copy(VerifyUiState state, String phone, String smsCode, boolean loading, boolean registerInProgress, int countdown, Integer errorRes, String errorText, int keep) {
        return new VerifyUiState(
                (keep & 1) != 0 ? state.phone : phone,
                (keep & 2) != 0 ? state.smsCode : smsCode,
                (keep & 4) != 0 ? state.loading : loading,
                (keep & 8) != 0 ? state.registerInProgress : registerInProgress,
                (keep & 16) != 0 ? state.countdown : countdown,
                (keep & 32) != 0 ? state.errorRes : errorRes,
                (keep & 64) != 0 ? state.errorText : errorText);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof VerifyUiState other && Objects.equals(phone, other.phone) && Objects.equals(smsCode, other.smsCode)
                && loading == other.loading && registerInProgress == other.registerInProgress && countdown == other.countdown
                && Objects.equals(errorRes, other.errorRes) && Objects.equals(errorText, other.errorText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(phone, smsCode, loading, registerInProgress, countdown, errorRes, errorText);
    }
}
