// Stands in for Compose UI's AlignmentLine, the base class that HorizontalAlignmentLine extends: it keeps the merger function.
package unnamed;

public class AlignmentLine {
    public final BinaryFunction merger;

    public AlignmentLine(BinaryFunction merger) {
        this.merger = merger;
    }
}
