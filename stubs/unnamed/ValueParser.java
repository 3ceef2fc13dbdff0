package unnamed;

/**
 * Stand-in for Lottie's ValueParser: reads one value from animation JSON, scaled.
 */
public interface ValueParser<T> {
    T parse(LottieJsonReader reader, float scale);
}
