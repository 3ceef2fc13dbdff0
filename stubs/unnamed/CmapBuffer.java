// Stands in for emoji2's MetadataRepo.Node: a trie of codepoints leading to emoji metadata.
package unnamed;

import android.util.SparseArray;

public class CmapBuffer {
    private final SparseArray<CmapBuffer> children;
    public CmapTable data;

    public CmapBuffer(int capacity) {
        children = new SparseArray<>(capacity);
    }

    public CmapBuffer get(int codepoint) {
        return children.get(codepoint);
    }

    /** Adds the codepoints start..end (inclusive) of data as a path, ending in data. */
    public void put(CmapTable data, int start, int end) {
        int codepoint = data.getCodepointAt(start);
        CmapBuffer node = get(codepoint);
        if (node == null) {
            node = new CmapBuffer(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(data, start + 1, end);
        } else {
            node.data = data;
        }
    }
}
