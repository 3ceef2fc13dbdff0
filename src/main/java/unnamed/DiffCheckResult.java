/*
 * Holds a match flag, a long index and a byte payload. toString prints only the payload's length,
 * not its bytes.
 */
package unnamed;

public final class DiffCheckResult {

    public long index;

    public byte[] data;

    public boolean isMatch;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DiffCheckList [")
                .append("isMatch=")
                .append(isMatch)
                .append(", index=")
                .append(index)
                .append(", data=")
                .append(data == null ? "null" : String.valueOf(data.length))
                .append(']');
        return builder.toString();
    }
}
