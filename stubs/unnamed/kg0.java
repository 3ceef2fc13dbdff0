// Stands in for a Compose foundation node observing an interaction source (s.a is its interactions).
package unnamed;

public class kg0 {
    public final fs1.Source s = new fs1.Source();
}
