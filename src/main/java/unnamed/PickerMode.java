package unnamed;

/** Which login the user agreed to the terms for in the agreement picker. */
public enum PickerMode {
    PRIMARY,
    WECHAT,
    ONE_TAP
}
