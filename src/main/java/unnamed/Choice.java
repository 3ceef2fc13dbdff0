package unnamed;

/**
 * The entries of the about page, in the order FourArgLambdaDispatcher case 0 acts on them: check
 * for updates and the release notes (the page's own callbacks), the tutorial, the online service
 * agreement and the privacy policy (their web pages), the open-source notices (a callback), and the
 * third-party sharing notice (a hint).
 */
public enum Choice {
    CHECK_UPDATE,
    RELEASE_NOTES,
    TUTORIAL,
    SERVICE_AGREEMENT,
    PRIVACY_POLICY,
    OPEN_SOURCE_NOTICES,
    THIRD_PARTY_SHARING
}
