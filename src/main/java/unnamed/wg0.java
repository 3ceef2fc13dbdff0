package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public class wg0 {
    public static final CoroutineDispatcher c = Dispatchers.getIO();
}
