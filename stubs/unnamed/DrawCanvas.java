package unnamed;

// Stand-in for Compose UI's graphics Canvas.
public interface DrawCanvas {
    void save();

    void restore();
}
