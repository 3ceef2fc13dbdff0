// Stands in for navigation's NavOptions: the options a navigate call hands to Navigator.navigate.
package unnamed;

public interface NavOptions {
}
