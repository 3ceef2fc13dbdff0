package unnamed;

/**
 * A named elliptic curve of a JWK: its JWK name and the name the JDK knows it by.
 */
public final class CurveName {
    public static final CurveName P_256 = new CurveName("P-256", "secp256r1");

    public final String name;
    public final String stdName;

    public CurveName(String name, String stdName) {
        this.name = name;
        this.stdName = stdName;
    }

    public static CurveName forName(String name) {
        if (P_256.name.equals(name)) {
            return P_256;
        }
        throw new IllegalArgumentException("Unsupported curve: " + name);
    }

    @Override
    public String toString() {
        return name;
    }
}
