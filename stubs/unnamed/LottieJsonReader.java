package unnamed;

/**
 * Stand-in for Lottie's JsonReader, for the calls its value parsers make. peek gives the token
 * kind as Lottie numbers it (1 begin array, 3 begin object, 7 number).
 */
public interface LottieJsonReader {
    int peek();

    double nextDouble();

    boolean hasNext();

    void skipValue();

    void beginArray();

    void endArray();
}
