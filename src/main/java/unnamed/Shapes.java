/*
 * Eight corner shapes, from extraSmall to extraExtraLarge, set once in the constructor. The class
 * compares, hashes and prints them field by field.
 */
package unnamed;

public final class Shapes {
    public final CornerBasedShape extraExtraLarge;
    public final CornerBasedShape extraLarge;
    public final CornerBasedShape extraSmall;
    public final CornerBasedShape extralargeIncreased;
    public final CornerBasedShape large;
    public final CornerBasedShape largeIncreased;
    public final CornerBasedShape medium;
    public final CornerBasedShape small;

    /**
     * Every size reads a fixed default from ShapeDefaults, so new instances hold the same references when
     * built.
     */
    public Shapes() {
        CornerBasedShape extraSmall = ShapeDefaults.ExtraSmall;
        CornerBasedShape small = ShapeDefaults.Small;
        CornerBasedShape medium = ShapeDefaults.Medium;
        CornerBasedShape large = ShapeDefaults.Large;
        // extraLarge reads ShapeDefaults.ExtraLarge and largeIncreased reads ShapeDefaults.LargeIncreased; keep this pairing when reordering
        // these lines.
        CornerBasedShape extraLarge = ShapeDefaults.ExtraLarge;
        CornerBasedShape largeIncreased = ShapeDefaults.LargeIncreased;
        CornerBasedShape extralargeIncreased = ShapeDefaults.ExtraLargeIncreased;
        CornerBasedShape extraExtraLarge = ShapeDefaults.ExtraExtraLarge;
        // The fields are final, so a Shapes never changes after construction; that keeps equals
        // and hashCode stable while one is used as a map key or set member.
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
        this.largeIncreased = largeIncreased;
        this.extralargeIncreased = extralargeIncreased;
        this.extraExtraLarge = extraExtraLarge;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shapes)) {
            return false;
        }
        Shapes shapes = (Shapes) obj;
        // Equality needs all eight pairs to match under StringUtils2.areEqual and stops at the
        // first mismatch.
        return StringUtils2.areEqual(this.extraSmall, shapes.extraSmall) && StringUtils2.areEqual(this.small, shapes.small) && StringUtils2.areEqual(this.medium, shapes.medium) && StringUtils2.areEqual(this.large, shapes.large) && StringUtils2.areEqual(this.extraLarge, shapes.extraLarge) && StringUtils2.areEqual(this.largeIncreased, shapes.largeIncreased) && StringUtils2.areEqual(this.extralargeIncreased, shapes.extralargeIncreased) && StringUtils2.areEqual(this.extraExtraLarge, shapes.extraExtraLarge);
    }

    @Override
    public final int hashCode() {
        // Folds the hashes in declaration order, from extraSmall to extraExtraLarge. Each step
        // multiplies the running value by 31 and adds the next hash, and int overflow wraps
        // silently.
        return this.extraExtraLarge.hashCode() + ((this.extralargeIncreased.hashCode() + ((this.largeIncreased.hashCode() + ((this.extraLarge.hashCode() + ((this.large.hashCode() + ((this.medium.hashCode() + ((this.small.hashCode() + (this.extraSmall.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The text lists largeIncreased before extraLarge, which differs from the field order and
        // the equals order.
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", largeIncreased=" + this.largeIncreased + ", extraLarge=" + this.extraLarge + ", extralargeIncreased=" + this.extralargeIncreased + ", extraExtraLarge=" + this.extraExtraLarge + ')';
    }
}
