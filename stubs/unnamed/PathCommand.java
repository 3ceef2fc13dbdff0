package unnamed;

// Stands in for Compose UI's vector path node: its curve flags, or a parsed command letter with its arguments.
public class PathCommand {
    public final int flags;
    public final char type;
    public final float[] params;

    public PathCommand(int flags) {
        this.flags = flags;
        this.type = 0;
        this.params = new float[0];
    }

    public PathCommand(char type, float[] params) {
        this.flags = 0;
        this.type = type;
        this.params = params;
    }
}
