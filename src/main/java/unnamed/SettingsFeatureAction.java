package unnamed;

/** What a settings menu row (SettingsFeatureMenuSpec) opens or does when it is clicked. */
public enum SettingsFeatureAction {
    ACCOUNT_SECURITY,
    THEME,
    CLEAR_CACHE,
    FEEDBACK,
    ABOUT,
    OPEN_SOURCE_NOTICES,
    RELEASE_NOTES
}
