package unnamed;

public class qr0 {
    public static void n(String message) {
        throw new IllegalStateException(message);
    }
}
