package unnamed;

import java.util.Comparator;

/** How the login screen's account list is ordered once it is loaded (FourArgLambdaDispatcher case 9). */
public final class AccountSelection {
    public final Comparator comparator;

    public AccountSelection(Comparator comparator) {
        this.comparator = comparator;
    }
}
