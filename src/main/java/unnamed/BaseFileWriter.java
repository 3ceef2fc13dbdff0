package unnamed;

import cn.norvavio.yunkit.YunFileWriterV5;
import cn.norvavio.yunkit.YunQing;

/**
 * Base of the v5 file writers of other builds.
 */
public class BaseFileWriter extends YunFileWriterV5 {
    public BaseFileWriter() {
        super();
    }

    public BaseFileWriter(YunQing yunQing) {
        super(yunQing);
    }
}
