/*
 * Reads one entry of a table vector kept in an offset-based flat buffer owned by a SessionStore.
 * getTableView follows field 6 of the store's root table to a vector of tables, picks the element
 * at index through its relative offset, and fills a per-thread TableBuffer with that table's
 * position and vtable. getCodepointAt and toString then read fields of that view: the int vector
 * in field 16 and the id in field 4. Each getTableView call overwrites the same TableBuffer for
 * the calling thread, so a view must be used before the next call on that thread.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CmapTable {

    public final int index;

    public final SessionStore store;

    public volatile int glyphState = 0;

    public CmapTable(SessionStore sessionStore, int i) {
        this.store = sessionStore;
        this.index = i;
    }

    public final int getCodepointAt(int i) {
        TableBuffer table = getTableView();
        // field 16 holds the codepoint vector
        int fieldOffset = table.offset(16);
        if (fieldOffset != 0) {
            ByteBuffer byteBuffer = (ByteBuffer) table.buffer;
            int vectorRef = fieldOffset + table.position;
            // The field holds an offset relative to itself that leads to the vector, and elements
            // start after its 4-byte length word; element 2 of a vector at v is read at v + 4 + 8.
            // i must be below the vector length, which is not checked here.
            return byteBuffer.getInt(i * 4 + (byteBuffer.getInt(vectorRef) + vectorRef + 4));
        }
        // An absent field reads as 0 for every i.
        return 0;
    }

    public final TableBuffer getTableView() {
        // One scratch TableBuffer per thread is shared by every CmapTable on that thread, which
        // avoids an allocation per read.
        ThreadLocal<TableBuffer> threadLocal = threadBuffer;
        TableBuffer table = threadLocal.get();
        if (table == null) {
            table = new TableBuffer();
            threadLocal.set(table);
        }

        TableHolder tableHolder = (TableHolder) this.store.handle;

        int fieldOffset = tableHolder.offset(6);
        if (fieldOffset != 0) {

            int vectorRef = fieldOffset + tableHolder.position;
            int vector = ((ByteBuffer) tableHolder.buffer).getInt(vectorRef) + vectorRef + 4;
            int entry = this.index * 4 + vector;
            // Each vector slot holds an offset relative to the slot itself; a slot at 100 holding
            // 40 leads to a table at 140.
            int indirect = ((ByteBuffer) tableHolder.buffer).getInt(entry) + entry;
            ByteBuffer byteBuffer2 = (ByteBuffer) tableHolder.buffer;
            table.buffer = byteBuffer2;

            if (byteBuffer2 != null) {
                table.position = indirect;
                // The vtable is found by subtracting the signed int stored at the table start, and
                // its first short is the vtable size.
                int vtableStart = table.vtableStart = indirect - byteBuffer2.getInt(indirect);
                table.vtableSize = ((ByteBuffer) table.buffer).getShort(vtableStart);
                return table;
            }
            table.position = 0;
            table.vtableStart = 0;
            table.vtableSize = 0;
        }

        // When field 6 is absent, the view keeps whatever state this thread's previous call left
        // in it.
        return table;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        TableBuffer idTable = getTableView();
        int idOffset = idTable.offset(4);
        sb.append(Integer.toHexString(idOffset != 0 ? ((ByteBuffer) idTable.buffer).getInt(idOffset + idTable.position) : 0));
        sb.append(", codepoints:");
        // This returns the same object as idTable; the id has already been read, so reusing it is
        // fine.
        TableBuffer codepointTable = getTableView();
        int codepointsOffset = codepointTable.offset(16);
        int count;
        if (codepointsOffset != 0) {
            int vectorRef = codepointsOffset + codepointTable.position;
            int vector = ((ByteBuffer) codepointTable.buffer).getInt(vectorRef) + vectorRef;
            // The count is the length word at the start of the vector.
            count = ((ByteBuffer) codepointTable.buffer).getInt(vector);
        } else {
            count = 0;
        }

        for (int n = 0; n < count; n++) {
            sb.append(Integer.toHexString(getCodepointAt(n)));
            sb.append(" ");
        }
        return sb.toString();
    }


    public static final ThreadLocal<TableBuffer> threadBuffer = new ThreadLocal<>();
}
