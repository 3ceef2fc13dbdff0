/*
 * Groups five final state cells, each made by JsonHelper.createState in the constructor: the mode
 * starts at ViewMode.Main, two boolean cells start false and two start null.
 */
package unnamed;

public final class ViewModeStateHolder {
    public final StateCell mainState;
    public final StateCell loadingState;
    public final StateCell errorState;
    public final StateCell dataState;
    public final StateCell flagState;

    public ViewModeStateHolder() {
        this.mainState = JsonHelper.createState(ViewMode.Main);

        // Shared starting value for loadingState and flagState.
        Boolean initial = Boolean.FALSE;
        this.loadingState = JsonHelper.createState(initial);
        this.errorState = JsonHelper.createState(null);
        this.dataState = JsonHelper.createState(null);
        this.flagState = JsonHelper.createState(initial);
    }
}
