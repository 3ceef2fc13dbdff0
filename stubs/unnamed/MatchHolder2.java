// Stands in for navigation's Navigator as NavController hands it a destination to navigate to.
package unnamed;

import android.os.Bundle;

import java.util.List;

public interface MatchHolder2 {
    void navigate(RouteNode destination, Bundle args, NavigationOptions options, List extras);
}
