// Stands in for Compose foundation's DeadKeyCombiner: the accent waiting for the next key.
package unnamed;

public class DeadKeyCombiner {
    public Integer deadChar;
}
