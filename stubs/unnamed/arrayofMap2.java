package unnamed;

// Stand-in for Lottie's JsonReader: the token stream the value parsers read.
public abstract class arrayofMap2 {
    public abstract int peekToken();

    public abstract void beginArray();

    public abstract void endArray();

    public abstract double nextDouble();
}
