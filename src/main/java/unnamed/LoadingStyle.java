package unnamed;

public enum LoadingStyle {
    Hud
}
