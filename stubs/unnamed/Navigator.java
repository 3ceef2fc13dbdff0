// Stands in for navigation's Navigator as a NavController's navigator provider holds it and hands it a destination
// to navigate to.
package unnamed;

import android.os.Bundle;

import java.util.List;

public interface Navigator {
    void navigate(RouteNode destination, Bundle args, NavOptions options, List extras);
}
