// Stands in for navigation's NavOptions builder scope as a navigate call's options are set in it.
package unnamed;

public interface NavigationOptions {
}
