package unnamed;

import kotlin.jvm.functions.Function0;

/** Builds the account security API of a bind-phone API from its factory. */
public final class AccountSecurityApiSupplier implements Function0<Object> {
    public final RegisterBindPhoneApi api;

    public AccountSecurityApiSupplier(int kind, RegisterBindPhoneApi api) {
        this.api = api;
    }

    @Override
    public Object invoke() {
        return api.sessionStore.invoke();
    }
}
