package unnamed;

/**
 * Returns an untyped value computed from the given request context.
 */
public interface ValueProducer {
    Object produce(RequestContext requestContext);
}
