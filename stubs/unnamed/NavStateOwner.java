// Stands in for navigation's NavHostController as its state is saved: the controller state and whether a deep link was handled.
package unnamed;

public final class NavStateOwner {
    public final NavBackStackHolder holder;
    public boolean deepLinkHandled;

    public NavStateOwner(NavBackStackHolder holder) {
        this.holder = holder;
    }
}
