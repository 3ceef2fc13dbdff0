// Stands in for the library's SDK-level spec base class: the API level a spec applies from.
package unnamed;

public abstract class SpecBase {
    public final int sdkLevel;

    public SpecBase(int sdkLevel) {
        this.sdkLevel = sdkLevel;
    }
}
