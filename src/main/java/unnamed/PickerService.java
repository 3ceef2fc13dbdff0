package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Sends the reply of an asynchronous picker call back to the page: (callback id, response JSON).
 */
public interface PickerService extends Function2 {
}
