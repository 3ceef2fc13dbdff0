package unnamed;

public final class HorizontalAlignmentLine extends AlignmentLine {
    /**
     * Passes the delegate unchanged to the AlignmentLine constructor and adds nothing.
     */
    public HorizontalAlignmentLine(BinaryFunction delegate) {
        super(delegate);
    }
}
