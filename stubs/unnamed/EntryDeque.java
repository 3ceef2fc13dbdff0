// Stands in for the deques of back stack entries a NavController keeps.
package unnamed;

import java.util.ArrayList;

public final class EntryDeque extends ArrayList {
}
