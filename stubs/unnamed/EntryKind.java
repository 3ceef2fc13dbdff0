package unnamed;

// Stand-in for Compose foundation's Handle kind.
public enum EntryKind {
    Cursor, SelectionStart, SelectionEnd
}
