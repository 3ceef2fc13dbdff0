package unnamed;

/**
 * Stand-in for the payment SDK's bottom-sheet content values that SwitchTask's cases 26 and 27 use.
 */
public enum SheetValue {
    Main, MoreMethods
}
