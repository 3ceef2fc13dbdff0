// Stands in for the chart library's data set that a MatrixLayer draws.
package unnamed;

public interface LayerData {
}
