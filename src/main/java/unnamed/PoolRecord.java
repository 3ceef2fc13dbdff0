/*
 * A reusable record of string, int and payload fields with a static free list: sPool is the head,
 * nextPooled links entries and sPoolSize counts them. recycle restores the constructor defaults
 * and pushes the record onto that list under the class lock.
 */
package unnamed;

public final class PoolRecord {
    public String body;
    public int count;
    public Object[] payload;
    public String footer;
    public String hint;
    public int index;
    public String label;
    public PoolRecord nextPooled;
    public MultiRoleHelper owner;
    public int state;
    public int flags;
    public String subtitle;
    public String tag;
    public String title;
    public int type;
    public int revision;
    public static PoolRecord sPool;
    public static int sPoolSize;

    public PoolRecord() {
        String emptyString = "";
        this.title = emptyString;
        this.subtitle = emptyString;
        this.body = emptyString;
        this.footer = emptyString;
        this.label = emptyString;
        this.hint = emptyString;
        this.tag = emptyString;
        // Each record gets its own one-element array holding an empty string.
        String[] defaultPayload = new String[1];
        defaultPayload[0] = emptyString;
        this.payload = defaultPayload;
    }

    // Resets all fields except type and returns this record to the shared pool (at most 50 entries).
    public final void recycle() {
        this.state = 0;
        String emptyString = "";
        this.title = emptyString;
        this.subtitle = emptyString;
        this.count = 0;
        this.index = 0;
        this.flags = 0;
        this.revision = 0;
        this.body = emptyString;
        this.footer = emptyString;
        this.label = emptyString;
        this.hint = emptyString;
        this.owner = null;
        this.tag = emptyString;
        String[] defaultPayload = new String[1];
        defaultPayload[0] = emptyString;
        this.payload = defaultPayload;
        Class<PoolRecord> lockClass = PoolRecord.class;
        // Head and size change together under the class lock; when 50 records are already pooled
        // this one is simply not linked in.
        synchronized (lockClass) {
            if (PoolRecord.sPoolSize < 50) {
                this.nextPooled = PoolRecord.sPool;
                PoolRecord.sPool = this;
                PoolRecord.sPoolSize++;
            }
        }
    }
}
