// Stand-in for Lottie's AnimatableShapeValue: the keyframes of a mask's path.
package unnamed;

import java.util.List;

public final class ShapeData {
    public List points;
}
