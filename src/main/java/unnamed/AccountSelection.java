package unnamed;

import java.util.Comparator;

/** The order the accounts picked from the login's account list log in (FourArgLambdaDispatcher case 9); AccountListState is one. */
public class AccountSelection {
    public final Comparator comparator;

    public AccountSelection(Comparator comparator) {
        this.comparator = comparator;
    }
}
