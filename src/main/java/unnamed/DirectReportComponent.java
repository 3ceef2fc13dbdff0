package unnamed;

/**
 * A component whose reports are written without starting an upload right away.
 */
public interface DirectReportComponent {
}
