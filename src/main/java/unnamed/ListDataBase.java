package unnamed;

import java.util.List;

/**
 * 基于列表构建的 {@link DataBase} 抽象基类。
 *
 * @see DataBase
 */
public abstract class ListDataBase extends DataBase {
    /**
     * 创建列表数据库。
     *
     * @param table 列表
     */
    public ListDataBase(List table) {
        // The list is handed to DataBase as given.
        super(table);
    }
}
