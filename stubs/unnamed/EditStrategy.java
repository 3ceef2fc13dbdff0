// Stands in for Compose foundation's text field preparation state: the command waiting to be applied.
package unnamed;

public class EditStrategy {
    public Object pendingCommand;
}
