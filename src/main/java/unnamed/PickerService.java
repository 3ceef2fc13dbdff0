package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The feedback page's pickers: opens the picker a bridge request asks for, and sends the reply of
 * an asynchronous picker call back to the page: (callback id, response JSON).
 */
public interface PickerService extends Function2 {
    void open(MediaPickRunnable request);
}
