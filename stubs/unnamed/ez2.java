// Stands in for the loader a restored MapSource is built with (SwitchFunction case 15).
package unnamed;

public class ez2 implements Loader {
}
