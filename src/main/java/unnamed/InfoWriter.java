package unnamed;

import cn.norvavio.apm.common.data.DataInfo;

/**
 * Changes a report's data before it is serialized.
 */
public interface InfoWriter {
    void write(DataInfo dataInfo);
}
