package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Joins StateFlow and MutableSharedFlow under one type; declares nothing of its own.
 */
public interface CombinedListener extends StateFlow, MutableSharedFlow {
}
