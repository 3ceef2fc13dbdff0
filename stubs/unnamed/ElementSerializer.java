package unnamed;

/**
 * Stand-in for a kotlinx-serialization element serializer (ProviderSwitch2's case 17).
 */
public class ElementSerializer {
}
