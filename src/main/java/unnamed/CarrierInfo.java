package unnamed;

/** The SIM's carrier name and whether a mainland SIM is present (one-tap login). */
public final class CarrierInfo {
    public static final CarrierInfo EMPTY = new CarrierInfo("", false);

    public final String carrierName;
    public final boolean simAvailable;

    public CarrierInfo(String carrierName, boolean simAvailable) {
        this.carrierName = carrierName;
        this.simAvailable = simAvailable;
    }
}
