package unnamed;

/**
 * The carrier's masked phone number and operator, once fetched.
 */
public final class PhoneInfoState {
    public volatile String phone;
    public volatile String operator;

    public void set(String phone, String operator) {
        this.phone = phone;
        this.operator = operator;
    }
}
