package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The login screen's start effect: notes whether it adds an account or signs in. */
public final class SignInLambda implements Function2 {
    private final boolean addAccount;

    public SignInLambda(boolean addAccount, Continuation continuation) {
        this.addAccount = addAccount;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Logger3.info("NativeLoginScreen", "login page shown addAccount=" + addAccount);
        return Unit.INSTANCE;
    }
}
