/*
 * Function1 that returns TRUE when a NavDestination's info.key is absent from the owner's entries
 * map, and FALSE when the key is present.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NotInMapPredicate implements Function1 {


    public final int kind;

    public final NavGraphState owner;

    public  NotInMapPredicate(NavGraphState navGraphState, int kind) {
        this.kind = kind;
        owner = navGraphState;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;

        NavGraphState navGraphState = this.owner;

        boolean containsKey;
        NavDestination navDestination = (NavDestination) obj;
        // Both kinds run identical code, so kind never changes the result.
        switch (kind) {
            case 0:
            default:
                // getClass() throws NullPointerException for a null destination before the map
                // lookup.
                navDestination.getClass();
                containsKey = navGraphState.entries.containsKey(navDestination.info.key);
                break;
            case 1:
                navDestination.getClass();
                containsKey = navGraphState.entries.containsKey(navDestination.info.key);
                break;
        }
        // The result is negated, so a key found in entries yields FALSE.
        return Boolean.valueOf(!containsKey);
    }
}
