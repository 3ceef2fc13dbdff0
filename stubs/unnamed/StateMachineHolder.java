// Stands in for a Compose foundation node that runs its source's block.
package unnamed;

public class StateMachineHolder {
    public Object source;
}
