// Stands in for the loader a restored MapSource is built with (SwitchFunction case 15).
package unnamed;

public class MapSourceLoader implements Loader {
}
