package unnamed;

/**
 * One APM issue on its way to the listeners: status 1 when it is reported, 2 when its files are
 * uploaded.
 */
public final class IssueReport {
    public int status;
    public int type;
    public Object payload;
    public Object tag;

    public IssueReport(int status) {
        this.status = status;
    }
}
