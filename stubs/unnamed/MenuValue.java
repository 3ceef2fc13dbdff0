package unnamed;

/**
 * Stand-in for the payment SDK's bottom-sheet menu values that SwitchTask's case 27 uses.
 */
public enum MenuValue {
    Main, MoreMethods
}
