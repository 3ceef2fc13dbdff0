// Stands in for Compose foundation's text widget kind used for text classification.
package unnamed;

public enum WidgetType {
    EDIT_TEXT,
    TEXT_VIEW
}
