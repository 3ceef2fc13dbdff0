// Stands in for Compose UI's TextInputSession: the input service and the platform service of one session.
package unnamed;

public final class InputSession {
    public final ValueHolder service;
    public final InputServiceAdapter platformService;

    public InputSession(ValueHolder service, InputServiceAdapter platformService) {
        this.service = service;
        this.platformService = platformService;
    }
}
