package unnamed;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Names, values and tags, with the current callbacks (pairs) and tasks (TaskInfo) as states.
 */
public class CallbackSource {
    public List names;
    public List values;
    public List tags;
    public StateFlow items;
    public StateFlow tasks;
}
