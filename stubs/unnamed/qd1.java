// Stands in for an entry that a Compose registry (sd1) holds while its effect is active.
package unnamed;

public class qd1 {
}
