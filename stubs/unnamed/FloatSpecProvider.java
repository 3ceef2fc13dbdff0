// Stands in for Compose animation-core's Animations: the float spec of each vector component.
package unnamed;

public interface FloatSpecProvider {
    FloatSpec get(int index);
}
