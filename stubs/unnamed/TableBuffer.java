// Stand-in for the FlatBuffers Table that emoji2 reads its metadata with: a table at a position in a buffer.
package unnamed;

import java.nio.ByteBuffer;

public class TableBuffer {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    /** Where field vtableOffset sits relative to the table, or 0 when the table lacks it. */
    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
