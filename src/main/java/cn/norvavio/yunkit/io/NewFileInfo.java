package cn.norvavio.yunkit.io;

/**
 * Commit info of a new file under a parent folder.
 */
public class NewFileInfo extends BaseCommitInfo {
}
