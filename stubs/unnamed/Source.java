// Stands in for Compose text's TextLinkStyles: a link's style, and its focused, hovered and pressed styles (each may be null).
package unnamed;

public final class Source {
    public final TextStyleSpec first;
    public final TextStyleSpec second;
    public final TextStyleSpec third;
    public final TextStyleSpec fourth;

    public Source(TextStyleSpec first, TextStyleSpec second, TextStyleSpec third, TextStyleSpec fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
