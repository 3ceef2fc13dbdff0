/*
 * Walks a single directory level. Each call to next returns one direct child of root, then root
 * itself, then null. The listing is taken lazily on the first call and kept in children, with
 * index marking the next child to hand out.
 */
package unnamed;

import java.io.File;

// 先依次返回根目录下的子文件，最后返回根目录本身。
public final class FileTreeIterator extends FileVisitState {

    public boolean rootReturned;
    public File[] children;
    public int index;
    public boolean listingFailed;

    @Override
    // 返回下一个待访问的文件或目录。
    public final File next() {
        // 1. 确保当前目录已经被列出：
        if (!listingFailed && children == null) {
            children = root.listFiles();
            if (children == null) {
                // 列出文件失败，标记出错但不抛异常。
                listingFailed = true;
            }
        }

        // 2. 从当前目录的 children 中依次返回文件（使用索引推进）：
        File[] children = this.children;
        // For a root with children a and b, the calls return a, b, root, then null. If listFiles
        // yields null, for example when root is not a directory, the first call returns root.
        if (children != null && index < children.length) {
            children.getClass();
            return children[index++]; // 返回当前索引的文件并推进索引
        }

        // 3. 子文件已全部返回：如果根目录本身还没被返回过，返回它作为收尾。
        if (!rootReturned) {
            rootReturned = true;
            return root;
        }

        // 4. 全部遍历完毕，返回 null 告知调用方没有更多元素。
        return null;
    }

    public FileTreeIterator(File file) {
        super(file);
    }
}
