// Stands in for a library token object; only its presence is tested.
package unnamed;

public class Token {
}
