package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for the list of text transforms that SwitchTask's case 10 runs in order.
 */
public final class TransformList extends ArrayList {
}
