// Stand-in for a class-file writer's constant pool (ASM's SymbolTable): UTF-8 entries by index.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ConstantPool {
    public int majorVersion;
    private final Map<String, Integer> utf8 = new HashMap<>();

    public int addUtf8(String value) {
        Integer index = utf8.get(value);
        if (index == null) {
            index = utf8.size() + 1;
            utf8.put(value, index);
        }
        return index;
    }
}
