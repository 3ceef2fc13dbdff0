package unnamed;

/**
 * Stand-in for the library producer that SwitchTask's case 12 pairs with its class.
 */
public interface ProducerSource {
}
