package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stand-in for Compose UI's draw blocks that only draw the content (drawContent()); the kind names the block.
public final class BasicAction implements Function1 {
    public final int kind;

    public BasicAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
