// Stands in for a Compose UI platform service held in state (the clipboard).
package unnamed;

public class LayoutNodeGroup {
}
