package unnamed;

import java.util.List;

/**
 * Stand-in for the Compose runtime's internal ComposerImpl, for what SwitchTask's case 13 reads:
 * its slot table, whether source information is recorded, and the source information itself.
 */
public final class SlotComposer {
    public final SlotTable slotTable = new SlotTable();
    public boolean sourceInfoEnabled;
    public final List sourceInfo = new java.util.ArrayList();

    public List collectSourceInfo() {
        return sourceInfo;
    }
}
