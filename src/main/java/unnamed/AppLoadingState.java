package unnamed;

/**
 * 应用加载状态。
 * <p>
 * 用于表示应用加载状态，包括显示消息和加载样式。
 * 作为 Data Class。
 *
 * @see LoadingStyle
 */
public final class AppLoadingState {
    /**
     * 加载消息。
     */
    public final String message;
    /**
     * 加载样式。
     */
    public final LoadingStyle style;

    /**
     * 创建应用加载状态。
     *
     * @param message 加载消息
     * @param style   加载样式
     */
    public AppLoadingState(String message, LoadingStyle style) {
        // These calls throw NullPointerException on a null argument, so both fields are never
        // null.
        message.getClass();
        style.getClass();
        this.message = message;
        this.style = style;
    }

    /**
     * 比较两个加载状态是否相等。
     *
     * @param obj 要比较的对象
     * @return 如果相等返回 true，否则 false
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppLoadingState)) {
            return false;
        }

        AppLoadingState other = (AppLoadingState) obj;
        if (!StringUtils2.equal(message, other.message)) {
            return false;
        }

        // Styles are compared by identity.
        return style == other.style;
    }

    /**
     * 计算哈希码。
     *
     * @return 哈希码值
     */
    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal states hash equally.
        return style.hashCode() + (message.hashCode() * 31);
    }

    /**
     * 转换为字符串表示。
     *
     * @return 加载状态的字符串表示
     */
    @Override
    public final String toString() {
        return "AppLoadingState(message=" + message + ", style=" + style + ")";
    }
}
