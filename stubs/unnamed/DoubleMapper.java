// Stand-in for a UI library's double-to-double function interface (unserved).
package unnamed;

public interface DoubleMapper {
    double transformDouble(double value);
}
