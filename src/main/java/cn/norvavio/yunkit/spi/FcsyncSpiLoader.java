package cn.norvavio.yunkit.spi;

import cn.norvavio.yunkit.io.fcsync.PatchProcessor;

/**
 * Supplies a patch processor that replaces the Java one, e.g. a native diff engine.
 */
public interface FcsyncSpiLoader {
    PatchProcessor load();
}
