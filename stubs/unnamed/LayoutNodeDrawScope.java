// Stands in for Compose UI's LayoutNodeDrawScope, a ContentDrawScope: a draw scope (canvasDrawScope is the canvas scope) that draws its content on drawContent().
package unnamed;

public class LayoutNodeDrawScope extends DrawScope {
    public DrawScope canvasDrawScope = this;
    public Runnable content;

    public void drawContent() {
        if (content != null) {
            content.run();
        }
    }
}
