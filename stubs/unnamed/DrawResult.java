package unnamed;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose UI's DrawResult: the draw block a cache scope made.
public final class DrawResult {
    public final Function1 block;

    public DrawResult(Function1 block) {
        this.block = block;
    }
}
