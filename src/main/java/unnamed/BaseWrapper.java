package unnamed;

public abstract class BaseWrapper extends la0 {
}
