package unnamed;

// Stand-in for an (Int) -> Any lambda.
public interface IntMapper {
    Object map(Integer value);
}
