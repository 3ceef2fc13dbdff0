package unnamed;

/**
 * Stand-in for kotlinx-serialization's list serializer over an element serializer
 * (ProviderSwitch2's case 17).
 */
public final class CollectionSerializer {
    public final ElementSerializer element;

    public CollectionSerializer(ElementSerializer element) {
        this.element = element;
    }
}
