package unnamed;

/**
 * The phone verify screen's source of SMS and binding calls.
 */
public class VerifyRepository {
}
