package unnamed;

/**
 * Always passes 1 to the base constructor, whatever owner is given.
 */
public final class FunctionLambda extends IntArgBase {
    public FunctionLambda(Object owner) {
        super(1);
    }
}
