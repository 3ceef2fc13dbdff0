// Stand-in for Compose UI's ParagraphIntrinsics interface: stale fonts and the two intrinsic widths.
package unnamed;

public interface ReportState {
    boolean hasPendingUpload();

    float getFontScaleX();

    float getFontScaleY();
}
