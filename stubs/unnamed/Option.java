// Stands in for the library option type whose STANDARD value Defaults shares.
package unnamed;

public enum Option {
    STANDARD
}
