package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for the payment SDK's list of view states (SwitchTask's case 27).
 */
public final class KlarnaPaymentsViewStates extends ArrayList {
}
