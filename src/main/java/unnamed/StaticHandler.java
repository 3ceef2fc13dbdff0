package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A bridge method whose answer does not depend on the call: id 24 (isVip) and id 25
 * (isSupportShare) both answer "false", as this app has neither.
 */
public final class StaticHandler implements Function2<Object, Object, Object> {
    public final int id;

    public StaticHandler(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object params, Object callback) {
        switch (id) {
            case 24:
            case 25:
                return "false";
            default:
                throw new IllegalStateException("Unknown handler " + id);
        }
    }
}
