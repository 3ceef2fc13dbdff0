package unnamed;

/**
 * 数字字符串表示类。
 * <p>
 * 用于将数字以字符串形式存储，并在读取时解析为数值。
 *
 * @see Number
 */
public final class NumericString extends Number {
    /**
     * 内部字符串值。
     */
    public final String value;

    /**
     * 根据字符串创建数字字符串实例。
     *
     * @param value 数字字符串
     */
    public NumericString(String value) {
        this.value = value;
    }

    /**
     * 返回字符串表示。
     *
     * @return 字符串值
     */
    @Override
    public final String toString() {
        return value;
    }

    /**
     * 按双精度返回数值。
     *
     * @return 双精度值
     */
    @Override
    public final double doubleValue() {
        // The text is parsed on every call and throws NumberFormatException if it is not numeric.
        return Double.parseDouble(value);
    }

    /**
     * 比较两个数字字符串是否相等。
     *
     * @param other 要比较的对象
     * @return 如果相等返回 true
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof NumericString) {
            NumericString that = (NumericString) other;
            // Equality compares the text, so "1" and "1.0" are not equal.
            return value.equals(that.value);
        }
        return false;
    }

    /**
     * 按浮点数返回数值。
     *
     * @return 浮点数值
     */
    @Override
    public final float floatValue() {
        return Float.parseFloat(value);
    }

    /**
     * 计算哈希码。
     *
     * @return 哈希码值
     */
    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    /**
     * 按整数返回数值。
     * <p>
     * 依次尝试以整数、长整数解析，均失败时交由 parseNumber 解析。
     *
     * @return 整数值
     */
    @Override
    public final int intValue() {
        String str = value;
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            try {
                // Long values outside int range keep only their low 32 bits. Example: "3000000000"
                // yields -1294967296.
                return (int) Long.parseLong(str);
            } catch (NumberFormatException e2) {
                return ColorUtils.parseNumber(str).intValue();
            }
        }
    }

    /**
     * 按长整数返回数值。
     * <p>
     * 尝试解析为长整数，失败时交由 parseNumber 解析。
     *
     * @return 长整数值
     */
    @Override
    public final long longValue() {
        String str = value;
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            return ColorUtils.parseNumber(str).longValue();
        }
    }
}
