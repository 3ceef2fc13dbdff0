package unnamed;

// Stand-in for Lottie's ValueParser: reads one value from the JSON reader, scaled.
public interface ScaledValueParser {
    Object parse(JsonTokenReader reader, float scale);
}
