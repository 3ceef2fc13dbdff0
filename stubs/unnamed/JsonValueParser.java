// Stand-in for Lottie's ValueParser: reads one animated value from JSON.
package unnamed;

public interface JsonValueParser {
    Object interpolateColorStops(JsonTokenReader reader, float scale);
}
