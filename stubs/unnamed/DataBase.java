// Stands in for the library's table-backed base class that ListDataBase builds on a list.
package unnamed;

import java.util.List;

public abstract class DataBase {
    public final List table;

    public DataBase(List table) {
        this.table = table;
    }
}
