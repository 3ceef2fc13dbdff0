package unnamed;

/**
 * Stand-in for Lottie's value parsers of the given kind (interpolator, transform, shape, brush);
 * none is parsed here, so each skips its value.
 */
public final class LottieParsers implements ValueParser<Object> {
    public final int kind;

    public LottieParsers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parse(LottieJsonReader reader, float scale) {
        reader.skipValue();
        return null;
    }
}
