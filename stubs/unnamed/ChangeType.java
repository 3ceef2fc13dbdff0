// Stand-in for the kinds of Compose UI layout-node changes a dispatcher sorts into its node sets.
package unnamed;

public enum ChangeType {
    Measure,
    Layout,
    LookaheadMeasure,
    LookaheadLayout
}
