// Stand-in for emoji2's MetadataRepo.Node: one node of the emoji code-point trie.
package unnamed;

import android.util.SparseArray;

public final class EmojiNode {
    public SparseArray<EmojiNode> children;
    public CmapTable data;
}
