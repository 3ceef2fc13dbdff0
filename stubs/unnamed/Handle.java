package unnamed;

// Stand-in for Compose foundation's Handle: which text-selection handle (the cursor or a selection end).
public enum Handle {
    Cursor, SelectionStart, SelectionEnd
}
