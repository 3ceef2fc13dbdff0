package unnamed;

/**
 * Entry point through which the login screen reaches the app-wide login objects.
 */
public interface AppComponent {
}
