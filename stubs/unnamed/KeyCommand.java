// Stands in for Compose foundation's KeyCommand: whether the command changes the text.
package unnamed;

public class KeyCommand {
    public final boolean editsText;

    public KeyCommand(boolean editsText) {
        this.editsText = editsText;
    }
}
