// Stands in for navigation's Navigator as a NavController's navigator provider holds it.
package unnamed;

public interface Navigator {
}
