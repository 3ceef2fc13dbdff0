package unnamed;

/**
 * What the login flow does after the SDK reports that every account is already signed in.
 */
public enum LoginNextStep {
    CompleteLogin,
    ShowAlreadySignedIn
}
