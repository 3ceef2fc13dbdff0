// Stands in for Compose animation-core's Animations: the float animation of each vector component.
package unnamed;

public interface AnimationSet {
    FloatSpec get(int index);
}
