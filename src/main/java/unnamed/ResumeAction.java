package unnamed;

/**
 * What a return from the WeChat hand-off does to the login overlay.
 */
public enum ResumeAction {
    ShowLoading,
    HideOverlayKeepSource
}
